package app.database;

import android.database.Cursor;

import java.io.Closeable;

/**
 * A query's cursor, closed through Closeable so callers can use it with closeFinally.
 */
public final class DbCursor implements Closeable {
    public final Cursor cursor;

    public DbCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void close() {
        cursor.close();
    }
}
