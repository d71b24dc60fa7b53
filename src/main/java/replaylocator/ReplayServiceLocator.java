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

    private static NorlaVoStore store;

    /**
     * The replay log store, made once on first use: its files directory and its writes share one
     * daemon thread, and the storage guard reads the replay limits from the replay configurations.
     */
    public static synchronized NorlaVoStore getStore() {
        if (store == null) {
            ThreadPoolExecutor threads = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), runnable -> {
                        Thread thread = new Thread(runnable, "IBG-sr-logs");
                        thread.setDaemon(true);
                        return thread;
                    });
            OrderedExecutor executor = new OrderedExecutor(threads);
            store = new NorlaVoStore(executor, new NorlaVoDirectory(executor),
                    new ScreenshotStorageGuard(new ConfigurationsImpl()));
        }
        return store;
    }
}
