package eventstore;

import android.database.Cursor;

/**
 * Questions asked of a query's cursor.
 */
public final class CursorChecks {
    /** Whether the query found at least one row. */
    public static final DatabaseFunction HAS_ROW = cursor -> ((Cursor) cursor).moveToNext();

    private CursorChecks() {
    }
}
