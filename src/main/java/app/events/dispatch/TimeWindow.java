/*
 * Immutable holder that pairs start and end times in milliseconds with a list of entries, stored
 * as passed; the order of the two bounds is not checked.
 */
package app.events.dispatch;

import java.util.List;

public final class TimeWindow {
    public final long endMillis;
    public final List entries;
    public final long startMillis;

    public TimeWindow(long j, long j2, List list) {
        this.startMillis = j;
        this.endMillis = j2;
        this.entries = list;
    }
}
