package app.bugreport;

/**
 * The bug reporting module's live-bug manager as the report helpers reach it: instance and current
 * both give the one manager (com.instabug.bug.BugReportManager) that holds the report being
 * written.
 */
public final class BugReportManager {
    private BugReportManager() {
    }

    public static com.instabug.bug.BugReportManager instance() {
        return com.instabug.bug.BugReportManager.getInstance();
    }

    public static com.instabug.bug.LiveBugManager current() {
        return com.instabug.bug.LiveBugManager.getInstance();
    }
}
