package replaylocator;

import app.instabug.core.UserStepsLog;
import kotlin.Lazy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.exec.OrderedExecutor;
import app.sessionconfig.ConfigurationsImpl;
import norlavo.NorlaVoDirectory;
import norlavo.NorlaVoStore;
import norlavo.ScreenshotStorageGuard;

/**
 * Services session replay reads: the same user steps log the core keeps (di.ServiceLocator), so
 * replay and reports see the same steps.
 */
public final class ReplayServiceLocator {
    public static final Lazy<UserStepsLog> userStepsLog = di.ServiceLocator.userStepsLog;

    private ReplayServiceLocator() {
    }

    private static OrderedExecutor executor;
    private static NorlaVoDirectory filesDirectory;
    private static ScreenshotStorageGuard storageGuard;
    private static NorlaVoStore store;

    /** The one daemon thread that the replay files directory and the log writes share, made on first use. */
    public static synchronized OrderedExecutor getExecutor() {
        if (executor == null) {
            ThreadPoolExecutor threads = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), runnable -> {
                        Thread thread = new Thread(runnable, "IBG-sr-logs");
                        thread.setDaemon(true);
                        return thread;
                    });
            executor = new OrderedExecutor(threads);
        }
        return executor;
    }

    /** The replay files directory, made on first use. */
    public static synchronized NorlaVoDirectory getFilesDirectory() {
        if (filesDirectory == null) {
            filesDirectory = new NorlaVoDirectory(getExecutor());
        }
        return filesDirectory;
    }

    /**
     * The replay storage guard, made on first use with the replay configurations: the replay
     * feature starts and stops it, and the log store writes only while it runs.
     */
    public static synchronized ScreenshotStorageGuard getStorageGuard() {
        if (storageGuard == null) {
            storageGuard = new ScreenshotStorageGuard(new ConfigurationsImpl());
        }
        return storageGuard;
    }

    /** The replay log store over the shared executor, files directory and storage guard, made on first use. */
    public static synchronized NorlaVoStore getStore() {
        if (store == null) {
            store = new NorlaVoStore(getExecutor(), getFilesDirectory(), getStorageGuard());
        }
        return store;
    }
}
