package app.settings2;

import app.exec.ThreadPools;

/**
 * The SDK's queue of screens to present (the welcome message and the like): each enqueued task is
 * posted to the main thread and runs there after the ones enqueued before it.
 */
public final class ProgressViewHolder {
    private static ProgressViewHolder instance;

    private ProgressViewHolder() {
    }

    public static synchronized ProgressViewHolder getInstance() {
        if (instance == null) {
            instance = new ProgressViewHolder();
        }
        return instance;
    }

    /** Queues the task on the main thread, even when called from it, keeping enqueue order. */
    public void enqueue(Runnable task) {
        ThreadPools.post(task);
    }
}
