package tasks;

import java.util.concurrent.Executor;

/**
 * A scheduler of the SDK's streams: the threads (io, computation, main) that a stream's work or
 * its results are moved to. It runs each task on the executor it was made with.
 */
public class TaskScheduler2 implements Executor {
    public final Executor executor;

    public TaskScheduler2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
