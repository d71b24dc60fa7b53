package app.crash;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crashes2.CrashFileManager;
import app.exec.OrderedExecutor;

/**
 * The crash-reporting module's services, each made once on first use.
 */
public final class ExecutorProvider {
    private static CrashFileManager crashFileManager;
    private static app.tracking.IncidentManager incidentManager;

    private ExecutorProvider() {
    }

    /**
     * The manager of the crash files on disk. Its work runs on one daemon thread, in order per
     * key, so the crash directories are never written by two tasks at once.
     */
    public static synchronized CrashFileManager getCrashFileManager() {
        if (crashFileManager == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), runnable -> {
                        Thread thread = new Thread(runnable, "IBG-crash-files");
                        thread.setDaemon(true);
                        return thread;
                    });
            crashFileManager = new CrashFileManager(new OrderedExecutor(executor));
        }
        return crashFileManager;
    }

    /** The store of the sessions' hang incidents, made on first use. */
    public static synchronized app.tracking.IncidentManager getIncidentManager() {
        if (incidentManager == null) {
            incidentManager = new app.tracking.IncidentManager();
        }
        return incidentManager;
    }
}
