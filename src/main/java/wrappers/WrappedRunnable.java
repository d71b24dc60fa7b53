package wrappers;

import logging.Logger2;

/**
 * A runnable that hands on to another one; kind picks how. Kind 8 is the SDK executors' guard:
 * the task runs on the pool's worker, and a failure (out of memory included) is logged under
 * "IBG-Core" instead of killing the worker thread.
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public WrappedRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (task == null) {
            return;
        }
        try {
            task.run();
        } catch (Throwable throwable) {
            String message = throwable instanceof OutOfMemoryError ? "low memory, can't run task" : "Error while running task";
            Logger2.logError("IBG-Core", message + ": " + throwable.getMessage(), throwable);
        }
    }
}
