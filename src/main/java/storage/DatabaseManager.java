package storage;

import android.database.Cursor;

import java.util.List;

import database.EncryptedCursor;
import database.PendingValue;
import kotlin.jvm.functions.Function1;
import sqlite.SessionStateTask;

/**
 * The SDK's database as its stores use it: queries take their arguments as PendingValues (each
 * encrypted as it asks) and give cursors that decrypt what they read; other operations run on
 * the open connection, a failure being logged and giving null.
 */
public final class DatabaseManager {
    public final SessionStateTask connection;

    public DatabaseManager(SessionStateTask connection) {
        this.connection = connection;
    }

    /** Runs sql with the arguments (PendingValues); null when the query fails. */
    public final EncryptedCursor rawQuery(List args, String sql) {
        Cursor cursor = connection.rawQuery(sql, args == null ? null : PendingValue.toStringArray(args));
        return cursor == null ? null : new EncryptedCursor(cursor);
    }

    /** Runs operation (given the open SQLiteDatabase); a failure is logged with message and gives null. */
    public final Object runSafely(String message, Function1 operation) {
        return connection.runSafely(message, operation);
    }

    /**
     * Reads the columns of table's rows matching selection with the arguments (PendingValues); null
     * when the query fails or there is no database. flags is the caller's mask of the query's
     * left-out parts (no grouping, ordering or limit).
     */
    public static EncryptedCursor query(DatabaseManager database, String table, String[] columns, String selection, List args, int flags) {
        if (database == null) {
            return null;
        }
        Cursor cursor = database.connection.query(table, columns, selection, args == null ? null : PendingValue.toStringArray(args), null, null);
        return cursor == null ? null : new EncryptedCursor(cursor);
    }
}
