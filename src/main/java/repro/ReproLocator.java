package repro;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.exec.OrderedExecutor;
import reprodir.ReproDirectory;

/**
 * The repro screenshots directory every feature shares, made once on first use. Its operations
 * run one at a time on its own daemon thread.
 */
public final class ReproLocator {
    private static ReproDirectory reproDirectory;

    private ReproLocator() {
    }

    public static synchronized ReproDirectory getReproDirectory() {
        if (reproDirectory == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), runnable -> {
                        Thread thread = new Thread(runnable, "IBG-repro-screenshots");
                        thread.setDaemon(true);
                        return thread;
                    });
            reproDirectory = new ReproDirectory(new OrderedExecutor(executor));
        }
        return reproDirectory;
    }
}
