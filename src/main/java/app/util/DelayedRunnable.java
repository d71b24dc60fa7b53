package app.util;

import logging.Logger2;

/**
 * Wraps a task handed to the SDK's scheduler, so that a failing task is logged instead of
 * ending the scheduler's thread. kind is the call site's code and is kept only for reference.
 */
public final class DelayedRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public DelayedRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Exception e) {
            Logger2.logException("IBG-Core", "Scheduled task failed", e);
        }
    }
}
