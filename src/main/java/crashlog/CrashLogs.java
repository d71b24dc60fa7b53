package crashlog;

/**
 * The logs uploaded with a crash report.
 */
public final class CrashLogs {
    public final String crashId;

    public CrashLogs(String crashId) {
        this.crashId = crashId;
    }
}
