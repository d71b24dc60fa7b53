package crashstate;

import android.content.Context;

import crash.CrashReport;

/**
 * Keeps the crash whose upload is in progress, so a crash that was sent but whose logs are not yet
 * uploaded is known until clearState.
 */
public final class CrashStateStore {
    private static String pendingCrashId;

    private CrashStateStore() {
    }

    /** Remembers crash as the one whose logs come next. */
    public static synchronized void saveState(Context context, CrashReport crash) {
        pendingCrashId = crash == null ? null : crash.id;
    }

    public static synchronized void clearState() {
        pendingCrashId = null;
    }

    public static synchronized String getPendingCrashId() {
        return pendingCrashId;
    }
}
