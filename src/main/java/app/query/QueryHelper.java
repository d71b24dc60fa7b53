package app.query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.common.FeatureFlag;
import database.EncryptedCursor;
import database.PendingValue;
import sqlite.SessionStateTask;

/**
 * Query helpers over the SDK database. Selection arguments are PendingValues, so each is encrypted
 * (or not) as it was marked when it was made.
 */
public final class QueryHelper {
    private QueryHelper() {
    }

    /** One placeholder per value: a list of three gives "(?,?,?)". */
    public static String placeholders(List values) {
        StringBuilder builder = new StringBuilder("(");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append('?');
        }
        return builder.append(')').toString();
    }

    /** The values as selection arguments, stored as they are (not encrypted). */
    public static ArrayList toArgs(List values) {
        ArrayList args = new ArrayList(values.size());
        for (Object value : values) {
            args.add(new PendingValue(String.valueOf(value), true));
        }
        return args;
    }

    /**
     * Queries table. selection holds the where clause (first) and its PendingValue arguments
     * (second); null selects every row. Null columns select all columns; null groupBy and orderBy
     * leave the rows ungrouped in the table's order. defaultsMask records which arguments the caller
     * left at their defaults (the nulls above). Returns null when the database gave no cursor.
     */
    public static EncryptedCursor query(SessionStateTask database, String table, String[] columns, String groupBy,
                                        String orderBy, FeatureFlag selection, int defaultsMask) {
        String where = selection == null ? null : (String) selection.first;
        String[] whereArgs = selection == null ? null : PendingValue.toStringArray((List) selection.second);
        Cursor cursor = database.query(table, columns, where, whereArgs, groupBy, null, orderBy, null);
        return cursor == null ? null : new EncryptedCursor(cursor);
    }

    /** Deletes the rows matching whereClause; returns the number of rows deleted. */
    public static Object delete(SessionStateTask database, String table, String whereClause, List whereArgs) {
        return database.delete(table, whereClause, PendingValue.toStringArray(whereArgs));
    }
}
