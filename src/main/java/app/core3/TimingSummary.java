/*
 * Immutable snapshot of six timing values copied from a ValueHolder and cast to Long.
 */
package app.core3;

import support.ValueHolder;

public final class TimingSummary {
    public final Long startTime;
    public final Long endTime;
    public final Long minDuration;
    public final Long maxDuration;
    public final Long totalDuration;
    public final Long count;

    public TimingSummary(ValueHolder holder) {
        // Each cast throws ClassCastException when the holder value is not a Long; null passes
        // through unchanged.
        this.startTime = (Long) holder.startTime;
        this.endTime = (Long) holder.endTime;
        this.minDuration = (Long) holder.minDuration;
        this.maxDuration = (Long) holder.maxDuration;
        this.totalDuration = (Long) holder.totalDuration;
        this.count = (Long) holder.count;
    }
}
