package app.settings2;

import app.exec.ThreadPools;

/**
 * Base of a feature's background clean-up job: scheduleCleanup queues the job's work with
 * enqueue, which runs it on the single-thread executor named by identifier, so runs under one
 * identifier never overlap.
 */
public abstract class SyncJob {
    public abstract void scheduleCleanup();

    public final void enqueue(Runnable task, String identifier) {
        ThreadPools.getSingleThreadExecutor(identifier).execute(task);
    }
}
