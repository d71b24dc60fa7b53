package apm;

import apmlog.ApmLogger;

/**
 * The APM sessions sync: the sessions repository whose sync status an accepted upload resets, the
 * session config holder that keeps the request start time and the rate-limit deadline, and the APM
 * log for failures. One sync runs at a time; the answer's handler finishes it.
 */
public final class CameraInfoHolder {
    /** The sessions repository (an app.session3.SessionRepository). */
    public final Object sessionRepository;
    /** The session config holder (an app.flags.SessionConfigHolder). */
    public final Object configHolder;
    /** The APM log (an apmlog.ApmLogger). */
    public final Object logger;

    private boolean syncing;

    public CameraInfoHolder(Object sessionRepository, Object configHolder, Object logger) {
        this.sessionRepository = sessionRepository;
        this.configHolder = configHolder;
        this.logger = logger;
    }

    /** Starts a sync unless one is running; false when one already runs. */
    public synchronized boolean startSync() {
        if (syncing) {
            return false;
        }
        syncing = true;
        return true;
    }

    public synchronized boolean isSyncing() {
        return syncing;
    }

    /** Ends the running sync, after its answer was handled. */
    public synchronized void finishSync() {
        syncing = false;
    }

    /** The server asked to wait: the deadline is already stored, so the sync ends here. */
    public void handleRateLimited() {
        ApmLogger.logError("Sessions sync is rate limited, the next sync waits until the stored deadline");
        finishSync();
    }
}
