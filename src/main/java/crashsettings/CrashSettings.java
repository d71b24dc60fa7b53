package crashsettings;

/**
 * Crash reporting's upload bookkeeping: when the last crash upload went through and how long the
 * server asked to wait after a rate limit.
 */
public final class CrashSettings {
    private static CrashSettings instance;

    /** Time of the last upload; 0 after a successful one. */
    public long lastTime;
    /** Seconds the server asked to wait before the next upload. */
    public long retryAfter;

    public static synchronized CrashSettings getInstance() {
        if (instance == null) {
            instance = new CrashSettings();
        }
        return instance;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setRetryAfter(long retryAfter) {
        this.retryAfter = retryAfter;
    }
}
