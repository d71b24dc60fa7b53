package app.exec;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The SDK's thread pools: a shared background pool, one single-thread executor per name (tasks
 * under the same name run one at a time, in order), and the main thread.
 */
public final class ThreadPools {
    private static final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "IBG-background");
        thread.setDaemon(true);
        return thread;
    });
    public static final Map<String, ExecutorService> tasks = new HashMap<>();
    private static Handler mainHandler;
    private static ThreadPools instance;

    /** The shared scheduler for delayed SDK work (one daemon thread). */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "IBG-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPools() {
    }

    /** The one instance, which holds the scheduler; made on first call. */
    public static synchronized ThreadPools getInstance() {
        if (instance == null) {
            instance = new ThreadPools();
        }
        return instance;
    }

    /**
     * Runs the task on the shared background pool.
     */
    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }

    /**
     * Runs the task on the single-thread executor of that name, after the tasks queued there
     * before it.
     */
    public static void execute(Runnable runnable, String name) {
        getSingleThreadExecutor(name).execute(runnable);
    }

    public static void executeOn(Runnable runnable, String name) {
        execute(runnable, name);
    }

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public static synchronized ExecutorService getSingleThreadExecutor(final String name) {
        ExecutorService executor = tasks.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            });
            tasks.put(name, executor);
        }
        return executor;
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Queues the task on the main thread, even when called from it.
     */
    public static void post(Runnable runnable) {
        main().post(runnable);
    }

    /**
     * Runs the task at once when already on the main thread, else queues it there.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** The single-thread executor of that name (see getSingleThreadExecutor). */
    public static ExecutorService getExecutor(String name) {
        return getSingleThreadExecutor(name);
    }

    /**
     * Keeps IO work off the main thread: called on the main thread, the task goes to the shared
     * background pool; called on any other thread, it runs at once on that thread.
     */
    public static void postIOTaskWithCheck(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            background.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /** The SDK's application context, or null before the SDK is built: IO tasks are skipped then. */
    public static android.content.Context getContext() {
        return app.settings2.AppContextHolder.getContext();
    }

    /** The shared background pool. */
    public static ExecutorService getExecutor() {
        return background;
    }

    /** Runs the task on the shared background pool; the future gives its result. */
    public static Future submit(Callable task) {
        return background.submit(task);
    }

    /** Runs the task on the shared background pool; the future completes when it has run. */
    public static Future submit(Runnable task) {
        return background.submit(task);
    }

    /** Hands the task to the shared background pool without waiting for it. */
    public static void enqueue(Runnable task) {
        background.execute(task);
    }

    /** The returnable single-thread executors, one per name (see createSingleThreadExecutor). */
    private static final Map<String, ResultExecutor> resultExecutors = new HashMap<>();

    /**
     * The single-thread executor of that name whose tasks can hand back a result (see
     * ResultExecutor.submitAndGet); made on the first call for a name, its daemon thread named
     * after it, and shared by later calls.
     */
    public static synchronized ResultExecutor createSingleThreadExecutor(final String name) {
        ResultExecutor executor = resultExecutors.get(name);
        if (executor == null) {
            executor = new ResultExecutor(name, 10L, java.util.concurrent.TimeUnit.SECONDS,
                    new java.util.concurrent.LinkedBlockingQueue<Runnable>(), runnable -> {
                        Thread thread = new Thread(runnable, name);
                        thread.setDaemon(true);
                        return thread;
                    });
            executor.identifier = name;
            resultExecutors.put(name, executor);
        }
        return executor;
    }

    /** The single-thread executor of that name (see getSingleThreadExecutor). */
    public static ExecutorService newExecutor(String name) {
        return getSingleThreadExecutor(name);
    }

    /** Runs the IO task on the shared background pool; the future gives its result. */
    public static Future submitIOTask(Callable task) {
        return submit(task);
    }

    /** The single-thread executor of that name (see getSingleThreadExecutor). */
    public static ExecutorService namedExecutor(String name) {
        return getSingleThreadExecutor(name);
    }

    /** The shared background pool, as the pool it is (Executors' cached pool is a ThreadPoolExecutor). */
    public final java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) background;

    /** The one instance (see getInstance), whose executor is the shared background pool. */
    public static ThreadPools getDefault() {
        return getInstance();
    }
}
