package metrics;

/**
 * The start and end of one lifecycle callback, in microseconds of the monotonic clock.
 */
public class TimeMetricCapture {
    private final long start;
    private final long end;

    public TimeMetricCapture(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
