package usercache;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.schema.DatabaseProvider;
import app.dispatch3.EventRecord;
import sqlite.SessionStateTask;

/**
 * Reads and writes the "user" table (uuid, session_count, last_seen).
 */
public final class EventStore {
    private EventStore() {
    }

    /**
     * The stored row for uuid, or null when there is none.
     */
    public static EventRecord getUser(String uuid) {
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = database.query("user", new String[]{"uuid", "session_count", "last_seen"}, "uuid = ?", new String[]{uuid}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new EventRecord(cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
        } finally {
            cursor.close();
        }
    }

    /**
     * Rewrites the session count and last-seen time of the row with user's uuid; returns the
     * number of rows changed.
     */
    public static synchronized int updateUser(EventRecord user) {
        ContentValues values = new ContentValues();
        values.put("session_count", user.sessionCount);
        values.put("last_seen", user.lastSeen);
        return DatabaseProvider.getInstance().openDatabase().update("user", values, "uuid = ?", new String[]{user.uuid});
    }

    /**
     * Updates the user's row, or inserts one when there is none yet.
     */
    public static synchronized void saveUser(EventRecord user) {
        if (updateUser(user) > 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("uuid", user.uuid);
        values.put("session_count", user.sessionCount);
        values.put("last_seen", user.lastSeen);
        DatabaseProvider.getInstance().openDatabase().insert("user", values);
    }
}
