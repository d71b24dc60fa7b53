package profiling;

/**
 * One memory or storage sample of the session profiler, in MiB: used, and total where known
 * (0 when not).
 */
public final class UsageState {
    public long used;
    public long total;
    public final long timestamp;

    public UsageState() {
        this.timestamp = System.currentTimeMillis();
    }

    public UsageState(long used) {
        this();
        this.used = used;
    }
}
