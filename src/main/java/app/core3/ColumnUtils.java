package app.core3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Schema checks used by the database migrations.
 */
public final class ColumnUtils {

    private ColumnUtils() {
    }

    /**
     * Whether table has a column of that name, read from PRAGMA table_info. A table that doesn't
     * exist has no columns.
     */
    public static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        if (cursor == null) {
            return false;
        }
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
