/*
 * Records one span with a name, a start time and a duration. Equality, hashing and the text form
 * all use these fields plus a nanosecond start.
 */
package fragments.spans;

import app.reactive.NullChecks;

public final class FragmentSpansEvent {
    public final long duration;
    public final String name;
    public final long startTime;
    /**
     * The nanosecond start is zero for every instance, so it is compared and hashed but never
     * tells two instances apart.
     */
    public final long startTimeNano = 0;

    /**
     * The constructor takes the start, then the duration, then the name, which is not the order
     * the fields are declared in.
     */
    public FragmentSpansEvent(long startTime, long duration, String name) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSpansEvent)) {
            return false;
        }
        FragmentSpansEvent fragmentSpansEvent = (FragmentSpansEvent) obj;
        if (!NullChecks.areEqual(this.name, fragmentSpansEvent.name) || this.startTime != fragmentSpansEvent.startTime || this.duration != fragmentSpansEvent.duration || this.startTimeNano != fragmentSpansEvent.startTimeNano) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field, folding each long into an int by
        // XORing its high and low halves. For example, start 0x100000002 folds to 1 ^ 0x100000002,
        // which truncates to 3.
        int hashCode = this.name.hashCode() * 31;
        long start = this.startTime;
        int withStart = (hashCode + ((int) (start ^ (start >>> 32)))) * 31;
        long dur = this.duration;
        int withDuration = (withStart + ((int) (dur ^ (dur >>> 32)))) * 31;
        long nano = this.startTimeNano;
        return withDuration + ((int) (nano ^ (nano >>> 32)));
    }

    @Override
    public final String toString() {
        return "FragmentSpansEvent(name=" + this.name + ", startTime=" + this.startTime + ", duration=" + this.duration + ", startTimeNano=" + this.startTimeNano + ")";
    }
}
