package queue;

import java.util.concurrent.Executor;

/**
 * A task waiting in a serial queue together with the executor it is to run on.
 */
public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
