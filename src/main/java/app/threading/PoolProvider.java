package app.threading;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The pool that runs the plugins' session tasks side by side.
 */
public abstract class PoolProvider {
    static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "IBG-core-plugins");
        thread.setDaemon(true);
        return thread;
    });

    public static Future submit(Callable task) {
        return POOL.submit(task);
    }
}
