package crashsync;

import app.exec.ThreadPools;
import app.task.BackgroundTask;

/**
 * The crash sync: once one crash report is done, the sync goes on with the crashes still stored.
 */
public final class CrashSync {
    private CrashSync() {
    }

    /** Runs the crash sync job (kind 8) again in the background, so the next stored crash is sent. */
    public static void continueSync() {
        ThreadPools.execute(new BackgroundTask(8));
    }
}
