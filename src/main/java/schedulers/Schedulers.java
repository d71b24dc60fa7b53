package schedulers;

import java.util.concurrent.Executors;

import app.exec.ThreadPools;
import tasks.TaskScheduler2;

/**
 * The shared schedulers of the SDK's streams: io runs blocking work (files, database, network) on
 * the SDK's io pool; computation runs CPU-bound work on a pool with one thread per processor.
 */
public final class Schedulers {
    public static final TaskScheduler2 io = new TaskScheduler2(ThreadPools.getExecutor());
    public static final TaskScheduler2 computation =
            new TaskScheduler2(Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors())));

    private Schedulers() {
    }
}
