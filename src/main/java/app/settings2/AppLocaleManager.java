package app.settings2;

import app.exec.ThreadPools;

/**
 * Base of the SDK's background sync jobs: start() queues the job's work with runTask, which runs
 * it on the single-thread executor named after the job's feature, so runs of one feature never
 * overlap.
 */
public abstract class AppLocaleManager {

    public abstract void start();

    public final void runTask(Runnable task, String identifier) {
        ThreadPools.getSingleThreadExecutor(identifier).execute(task);
    }
}
