package lanvalin;

import android.content.Context;

import com.instabug.bug.model.Bug;

/**
 * The bug uploader (app.lanvalin.BugsUploader) under the name the report request's callback
 * (feedback.MultiTypeHandler kind 21) uses: once the server has the report, onLogsReady sends its
 * state logs; prefsProvider is the uploader's rate limiter (the bug reporting preferences).
 */
public final class BugReportManager extends app.lanvalin.BugsUploader {
    public static final BugReportManager INSTANCE = new BugReportManager();

    public static final preferences.PrefsProvider prefsProvider = rateLimiter;

    private BugReportManager() {
    }

    /** The report is on the server and the bug is LOGS_READY_TO_BE_UPLOADED: send its logs. */
    public static void onLogsReady(Bug bug, Context context) {
        uploadLogs(bug, context);
    }
}
