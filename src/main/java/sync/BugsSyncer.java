package sync;

import app.exec.ThreadPools;
import app.task.BackgroundTask;

/**
 * Starts the upload of the bug reports waiting in the cache (BackgroundTask 4), one run at a time
 * on the bugs sync thread.
 */
public final class BugsSyncer {
    private static final BugsSyncer INSTANCE = new BugsSyncer();

    private BugsSyncer() {
    }

    public static BugsSyncer getInstance() {
        return INSTANCE;
    }

    public void sync() {
        ThreadPools.getSingleThreadExecutor("bugs-sync").execute(new BackgroundTask(4));
    }
}
