package app.queries;

import android.database.Cursor;

import java.util.List;

import app.database.DbCursor;
import sqlite.SessionStateTask;

/**
 * Queries with the selection given as a (selection, arguments) pair, as the session stores build
 * it. Values always travel as arguments.
 */
public abstract class DatabaseQueries {
    /**
     * Runs the query; a null columns array reads every column, a null selection every row.
     * mask is the default-argument mask of the original call: every argument given here is used
     * as it is. Returns null when the database gives no cursor.
     */
    public static DbCursor query(SessionStateTask database, String table, String[] columns, String orderBy, String limit,
            kotlin.Pair selection, int mask) {
        String where = selection == null ? null : (String) selection.getFirst();
        String[] args = null;
        if (selection != null && selection.getSecond() != null) {
            args = (String[]) ((List) selection.getSecond()).toArray(new String[0]);
        }
        Cursor cursor = database.queryWithLimit(table, columns, where, args, orderBy, limit);
        return cursor == null ? null : new DbCursor(cursor);
    }
}
