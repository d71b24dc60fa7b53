package loaders;

import android.database.Cursor;

import sqlite.SessionStateTask;

/**
 * Loads the crash_message column of one crash, which the crash row readers leave out because it
 * can be large.
 */
public final class ExtraDataLoader {
    /** The crash's message, or null when the crash has no row or no message. */
    public String load(SessionStateTask wrapper, String crashId) {
        Cursor cursor = wrapper.query("crashes_table", new String[]{"crash_message"}, "crash_id = ?",
                new String[]{crashId}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("crash_message")) : null;
        } finally {
            cursor.close();
        }
    }
}
