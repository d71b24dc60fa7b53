package session.capture;

import database.EncryptedCursor;

/**
 * Reads a column of the cursor's current row by its name (the cursor decrypts stored text).
 * A column the query didn't select throws IllegalArgumentException.
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static String getString(EncryptedCursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(EncryptedCursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
