package sql;

import java.util.ArrayList;
import java.util.List;

import sqlite.SessionStateTask;

/**
 * SQL helpers for statements over a list of values bound as separate arguments.
 */
public abstract class SqlUtils {
    /** The placeholder list for the values: three values give "(?,?,?)". */
    public static String toInClause(List values) {
        StringBuilder builder = new StringBuilder("(");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append('?');
        }
        return builder.append(')').toString();
    }

    /** The values as the statement's text arguments, in order. */
    public static List toArgs(List values) {
        ArrayList<String> args = new ArrayList<>(values.size());
        for (Object value : values) {
            args.add(String.valueOf(value));
        }
        return args;
    }

    /** Deletes the matching rows; returns how many were deleted. */
    public static Object deleteRows(SessionStateTask database, String table, String where, List args) {
        String[] whereArgs = (String[]) args.toArray(new String[0]);
        return Integer.valueOf(database.delete(table, where, whereArgs));
    }
}
