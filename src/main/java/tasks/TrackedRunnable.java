package tasks;

import app.render.SerialExecutor;

/**
 * A task as a SerialExecutor queues it when it starts a new drain: the executor can find this
 * exact wrapper in its queue and take it back if the delegate refuses the drain. Running it runs
 * the task.
 */
public final class TrackedRunnable implements Runnable {
    public final SerialExecutor executor;
    public final int kind;
    public final Runnable task;

    public TrackedRunnable(SerialExecutor executor, int kind, Runnable task) {
        this.executor = executor;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        return task.toString();
    }
}
