/*
 * Turns rows of the session_incident table into SessionIncident values for a list of session ids,
 * and unwraps stored outcomes into plain values, falling back to a default after reporting and
 * logging any failure. toIncidents opens the database through DatabaseProvider's shared instance
 * on each call.
 */
package app.incident;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.common.ResultUtils;
import app.core3.ErrorLogger;
import app.database.schema.DatabaseProvider;
import checks.Preconditions;
import crash.model.CrashType;
import logging.Logger2;
import sql.SqlUtils;
import sqlite.SessionStateTask;

/**
 * Reads the session_incident table for the incident repository.
 */
public abstract class Tables {
    /** The incidents recorded in the given sessions, in table order. */
    public static List toIncidents(List sessionIds) {
        ArrayList<SessionIncident> incidents = new ArrayList<>();
        // A null or empty id list returns an empty list without touching the database.
        if (sessionIds == null || sessionIds.isEmpty()) {
            return incidents;
        }
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        List args = SqlUtils.toArgs(sessionIds);
        // The ids go in as selection arguments, so toInClause and toArgs must yield the same
        // number of entries in the same order.
        Cursor cursor = database.query("session_incident", null, "session_id IN " + SqlUtils.toInClause(sessionIds),
                (String[]) args.toArray(new String[0]), null);
        if (cursor == null) {
            return incidents;
        }
        try {
            while (cursor.moveToNext()) {
                String sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
                String incidentId = cursor.getString(cursor.getColumnIndexOrThrow("incident_id"));
                // An incident_type text that names no CrashType makes valueOf throw, which ends
                // the read; the finally block still closes the cursor.
                CrashType type = CrashType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("incident_type")));
                int validationStatus = cursor.getInt(cursor.getColumnIndexOrThrow("validation_status"));
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                incidents.add(new SessionIncident(sessionId, incidentId, type, validationStatus, id));
            }
        } finally {
            cursor.close();
        }
        return incidents;
    }

    /**
     * The outcome's value, or, when it is a failure, the default after the failure is reported
     * and logged with the message.
     */
    public static Object getOrReport(Object outcome, Object defaultValue, String message) {
        Throwable error = ResultUtils.exceptionOrNull(outcome);
        if (error == null) {
            // A null exception means success, and the outcome itself is the value returned.
            return outcome;
        }
        String text = Preconditions.formatError(message, error);
        ErrorLogger.report(0, text, error);
        Logger2.error("IBG-Core", text, error);
        return defaultValue;
    }
}
