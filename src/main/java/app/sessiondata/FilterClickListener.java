package app.sessiondata;

/**
 * When a session started: its monotonic start (nanoseconds), and its start in microseconds either
 * by the wall clock or by elapsed time since boot.
 */
public final class FilterClickListener {
    public final long startNanos;
    public final long wallMicros;
    public final long elapsedMicros;
    private final boolean wallClock;

    public FilterClickListener(long startNanos, long wallMicros, long elapsedMicros, boolean wallClock) {
        this.startNanos = startNanos;
        this.wallMicros = wallMicros;
        this.elapsedMicros = elapsedMicros;
        this.wallClock = wallClock;
    }

    /** Whether the start is to be reported by the wall clock rather than by elapsed time. */
    public boolean isWallClock() {
        return wallClock;
    }
}
