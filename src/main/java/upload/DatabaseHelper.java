package upload;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The queue's database: uploaded bundles are deleted from the "queue" table in one transaction,
 * failed ones get their retry count raised.
 */
public class DatabaseHelper {
    private final SQLiteDatabase database;
    private final ClaimCallback logger;

    public DatabaseHelper(SQLiteDatabase database, ClaimCallback logger) {
        this.database = database;
        this.logger = logger;
    }

    public ClaimCallback logger() {
        return logger;
    }

    /** Database work never runs on the main thread. */
    public void verifyWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Called on the main thread");
        }
    }

    public void verifyInitialized() {
        if (database == null) {
            throw new IllegalStateException("Database not initialized");
        }
    }

    public SQLiteDatabase openDatabase() {
        return database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Raises the retry count of the bundles whose upload failed. */
    public void deleteFailed(ArrayList rowIds) {
        if (rowIds == null) {
            return;
        }
        for (Object rowId : rowIds) {
            database.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
        }
    }
}
