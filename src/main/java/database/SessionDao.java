package database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.database.schema.DatabaseProvider;
import base.FeatureFlag;
import session.SessionStatus;
import sqlite.SessionStateTask;

/**
 * Reads and moves the sync status of rows in session_table. Values always go in as selection
 * arguments.
 */
public final class SessionDao implements SessionDatabase {
    public static final SessionDao INSTANCE = new SessionDao();

    private SessionDao() {
    }

    /** "col IN (?,?,...)" with one placeholder per value. */
    static String inClause(String column, int count) {
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.append(')').toString();
    }

    /** Id and status of every session whose status is one of the given ones, oldest first. */
    public final List<FeatureFlag> getByStatuses(SessionStatus... statuses) {
        ArrayList<FeatureFlag> rows = new ArrayList<>();
        if (statuses.length == 0) {
            return rows;
        }
        String[] args = new String[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            args[i] = statuses[i].name();
        }
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = database.query("session_table", new String[]{"session_id", "sync_status"},
                inClause("sync_status", args.length), args, "session_serial ASC");
        if (cursor == null) {
            return rows;
        }
        try {
            int idIndex = cursor.getColumnIndexOrThrow("session_id");
            int statusIndex = cursor.getColumnIndexOrThrow("sync_status");
            while (cursor.moveToNext()) {
                rows.add(new FeatureFlag(cursor.getString(idIndex), SessionStatus.valueOf(cursor.getString(statusIndex))));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Moves the given sessions from one status to another; rows in any other status stay. */
    public final int updateStatus(SessionStatus from, SessionStatus to, List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return 0;
        }
        String[] args = new String[ids.size() + 1];
        args[0] = from.name();
        for (int i = 0; i < ids.size(); i++) {
            args[i + 1] = ids.get(i);
        }
        ContentValues values = new ContentValues();
        values.put("sync_status", to.name());
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        return database.update("session_table", values, "sync_status = ? AND " + inClause("session_id", ids.size()), args);
    }

    /** Deletes the given sessions (their experiments go with them through the foreign key). */
    public final int deleteSessions(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return 0;
        }
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        return database.delete("session_table", inClause("session_id", ids.size()), ids.toArray(new String[0]));
    }
}
