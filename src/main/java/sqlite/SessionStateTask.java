/*
 * Lends out one writable SQLite connection from the helper, opening it lazily and reopening it if
 * it was found closed. The core operations synchronize on this instance, so one thread at a time
 * works on the connection, and the convenience overloads all funnel into those core methods.
 * Transactions need the order beginTransaction, then setTransactionSuccessful, then
 * endTransaction. close leaves the connection open for later callers, while release drops it so
 * the next call gets a new one.
 */
package sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import database.ContentValuesBuilder;
import database.PendingValue;

/**
 * Wraps the SDK's SQLite connection. Every call opens the database first when it is not open,
 * and a failure is logged under "IBG-Core" and reported as an empty result (null cursor, -1 row
 * id, 0 rows) instead of being thrown.
 */
public final class SessionStateTask {
    /**
     * The source of every connection: open asks it for a writable database whenever none is held
     * or the held one reports closed.
     */
    public final SQLiteOpenHelper helper;
    /**
     * The open connection, or null until the first call opens it (and again after release).
     */
    public SQLiteDatabase database;

    public SessionStateTask(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Checking isOpen as well as null replaces a connection that was closed outside this class. If
     * opening fails, database keeps its old null or closed value, so the caller's isOpen check
     * fails and it logs its own "... failed" message.
     */
    public final synchronized void open() {
        try {
            if (database == null || !database.isOpen()) {
                database = helper.getWritableDatabase();
            }
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB open failed due to: " + e.getMessage());
        }
    }

    public final synchronized boolean isOpen() {
        return database != null && database.isOpen();
    }

    /** Opens the database when it is not open yet (the name the SDK's database tasks use). */
    public final void ensureOpen() {
        open();
    }

    /** Logs a failed database operation (the name the SDK's database tasks use). */
    public final void reportFailure(String message) {
        logFailure(message);
    }

    public final void logFailure(String message) {
        Log.e("IBG-Core", message);
    }

    /**
     * An exception thrown by database.beginTransaction itself is not caught here and reaches the
     * caller.
     */
    public final synchronized void beginTransaction() {
        open();
        if (isOpen()) {
            database.beginTransaction();
        } else {
            logFailure("DB transaction not started");
        }
    }

    /**
     * This only marks the transaction; nothing is written until endTransaction. Outside a
     * transaction, for example after a begin that could not open the database, it does nothing.
     */
    public final synchronized void setTransactionSuccessful() {
        if (isOpen() && database.inTransaction()) {
            database.setTransactionSuccessful();
        }
    }

    /**
     * This commits if setTransactionSuccessful was called after beginTransaction, and rolls back
     * otherwise.
     */
    public final synchronized void endTransaction() {
        if (isOpen() && database.inTransaction()) {
            database.endTransaction();
        }
    }

    /**
     * Kept open for the next caller: the connection is shared, so close only ends this use.
     */
    public final void close() {
    }

    /**
     * Closes the connection itself; the next call opens a new one.
     */
    public final synchronized void release() {
        // Setting the field to null makes the next open() fetch a fresh connection from the helper
        // instead of testing the closed one.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public final synchronized void execSQL(String sql) {
        open();
        try {
            if (isOpen()) {
                database.execSQL(sql);
            } else {
                logFailure("DB execution a sql failed");
            }
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB execution a sql failed due to: " + e.getMessage());
        }
    }

    public final synchronized long insert(String table, ContentValues values) {
        open();
        try {
            if (isOpen()) {
                return database.insert(table, null, values);
            }
            logFailure("DB insertion failed");
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB insertion failed due to: " + e.getMessage());
        }
        // This is the same -1 that SQLiteDatabase.insert returns on its own failure, so callers
        // test a single value for all failures.
        return -1L;
    }

    public final synchronized int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        open();
        try {
            if (isOpen()) {
                return database.update(table, values, whereClause, whereArgs);
            }
            logFailure("DB update failed");
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB update failed due to: " + e.getMessage());
        }
        // A failed update returns 0, the same as an update that matched no rows, so callers cannot
        // tell the two apart.
        return 0;
    }

    /** insert with the values of a ContentValuesBuilder (encrypting the values marked so). */
    public final long insert(String table, ContentValuesBuilder values) {
        // The builder is turned into ContentValues before the synchronized insert runs.
        return insert(table, values.toContentValues());
    }

    /** update with builder values and PendingValue arguments (encrypted as each one asks). */
    public final int update(String table, ContentValuesBuilder values, String whereClause, java.util.List whereArgs) {
        // The PendingValue arguments are turned into plain strings in list order, so they must
        // match the "?" marks of whereClause one by one.
        return update(table, values.toContentValues(), whereClause, PendingValue.toStringArray(whereArgs));
    }

    public final synchronized int delete(String table, String whereClause, String[] whereArgs) {
        open();
        try {
            if (isOpen()) {
                return database.delete(table, whereClause, whereArgs);
            }
            logFailure("DB deletion failed");
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB deletion failed due to: " + e.getMessage());
        }
        return 0;
    }

    /**
     * The cursor is returned to the caller, who must close it. null means no connection or a
     * failed query, so check for it first.
     */
    public final synchronized Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        open();
        try {
            if (isOpen()) {
                return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            }
            logFailure("DB query failed");
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB query failed due to: " + e.getMessage());
        }
        return null;
    }

    public final Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return query(table, columns, selection, selectionArgs, null, null, orderBy, null);
    }

    public final Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having) {
        return query(table, columns, selection, selectionArgs, groupBy, having, null, null);
    }

    public final Cursor querySelection(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return query(table, columns, selection, selectionArgs, null, null, orderBy, null);
    }

    public final Cursor queryGrouped(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having) {
        return query(table, columns, selection, selectionArgs, groupBy, having, null, null);
    }

    /**
     * For example, queryWithLimit(t, cols, sel, args, "date DESC", "10") becomes query(t, cols,
     * sel, args, null, null, "date DESC", "10").
     */
    public final Cursor queryWithLimit(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public final synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
        open();
        try {
            if (isOpen()) {
                return database.rawQuery(sql, selectionArgs);
            }
            logFailure("DB raw query failed");
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB raw query failed due to: " + e.getMessage());
        }
        return null;
    }

    public final Cursor rawQuery(String sql) {
        return rawQuery(sql, null);
    }

    /**
     * This is the same as rawQuery(sql, selectionArgs), with the arguments taking the first
     * position.
     */
    public final Cursor rawQuery(String[] selectionArgs, String sql) {
        return rawQuery(sql, selectionArgs);
    }

    public final synchronized long queryNumEntries(String table) {
        open();
        try {
            if (isOpen()) {
                return android.database.DatabaseUtils.queryNumEntries(database, table);
            }
            logFailure("DB count failed");
        } catch (Exception | OutOfMemoryError e) {
            logFailure("DB count failed due to: " + e.getMessage());
        }
        // -1 marks a failed count, so it cannot be mistaken for an empty table, which gives 0.
        return -1L;
    }

    public final long count(String table) {
        return queryNumEntries(table);
    }

    /**
     * Runs operation on the open connection; a failure is logged with message and gives null.
     */
    public final synchronized Object runSafely(String message, Function1 operation) {
        // operation receives the SQLiteDatabase itself and runs while this instance's lock is
        // held, so other calls wait for it. On failure the exception text is added to message:
        // "Load failed" becomes "Load failed due to: …". A null result can also mean the operation
        // itself returned null.
        open();
        try {
            if (isOpen()) {
                return operation.invoke(database);
            }
            logFailure(message);
        } catch (Exception | OutOfMemoryError e) {
            logFailure(message + " due to: " + e.getMessage());
        }
        return null;
    }
}
