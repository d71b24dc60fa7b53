package upload;

import java.util.ArrayList;

/**
 * Uploads the bundle queue in batches. pendingIds are the rows of the batch in flight, deletedIds
 * rows already removed elsewhere; retryAt is when the next batch may go (-1: none planned) and
 * lastTime when uploads were disabled after a database error (0: enabled).
 */
public class UploadService {
    public final UploadManager manager;
    public final DatabaseHelper database;
    public BundleStore bundleStore;
    public ArrayList pendingIds;
    public ArrayList deletedIds;
    public long retryAt = -1L;
    public long lastTime;
    public boolean uploading;
    public boolean ready;
    /** How long to wait between batches. */
    public long interval = 60_000L;

    public UploadService(UploadManager manager, DatabaseHelper database) {
        this.manager = manager;
        this.database = database;
    }

    public static void checkInitialized(BundleStore store) {
        if (store == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void checkState() {
        UploadManager.verifyState(manager.currentState);
    }

    public void ensureReady() {
        if (!ready) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public DatabaseHelper getDatabase() {
        return database;
    }

    /** Uploads stay off while a database error disabled them. */
    public boolean isUploadEnabled() {
        return lastTime == 0L;
    }

    /** Plans the next batch one interval after the last attempt. */
    public void scheduleNext() {
        retryAt = manager.currentState.lastAttempt.get() + interval;
    }

    /** Plans again from the stored times: the later of retry time and last error, plus one interval. */
    public void reschedule() {
        if (retryAt == -1L) {
            return;
        }
        UploadState state = manager.currentState;
        retryAt = Math.max(state.retryTime.get(), state.lastError.get()) + interval;
    }

    public void finishBatch() {
        pendingIds = null;
    }
}
