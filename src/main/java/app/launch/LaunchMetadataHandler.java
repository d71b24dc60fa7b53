package app.launch;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.schema.DatabaseProvider;
import listeners.LaunchListener;
import sqlite.SessionStateTask;

/**
 * Keeps the app launch counters of each APM session's row in apm_session_meta_data:
 * app_launch_total_count grows by one for every stored launch, app_launch_dropped_count by the
 * launches trimmed away. Writers hold lock while they change a row.
 */
public class LaunchMetadataHandler implements LaunchListener {
    public final Object lock = new Object();

    /**
     * Adds count to column in the session's row; a session without a row is left unchanged.
     */
    public void addToCounter(SessionStateTask db, String sessionId, String column, int count) {
        String[] args = {sessionId};
        Cursor cursor = db.query("apm_session_meta_data", new String[]{column}, "session_id = ?", args, null);
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(column, cursor.getLong(0) + count);
            db.update("apm_session_meta_data", values, "session_id = ?", args);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onLaunch(String sessionId) {
        synchronized (lock) {
            SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
            addToCounter(db, sessionId, "app_launch_total_count", 1);
            db.close();
        }
    }
}
