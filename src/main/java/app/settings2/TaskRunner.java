package app.settings2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background thread for SDK work that must not run on the caller's thread. Tasks run
 * one at a time, in the order they were given.
 */
public final class TaskRunner {
    private static TaskRunner instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "IBG-task-runner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
