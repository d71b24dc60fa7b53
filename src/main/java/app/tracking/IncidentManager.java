package app.tracking;

import android.content.ContentValues;

import app.database.schema.DatabaseProvider;
import crash.model.CrashType;
import logging.Logger;
import sqlite.SessionStateTask;

/**
 * Keeps the hang-session records of the session_incident table: a session that may end in an
 * incident of a given type is recorded with no incident id, and the record is removed once the
 * session's incident was handled (or the feature was turned off).
 */
public final class IncidentManager {

    /** Records that the session may produce an incident of the given type (no incident id yet). */
    public static void saveHangSessions(String sessionId, CrashType type) {
        try {
            SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("session_id", sessionId);
            values.putNull("incident_id");
            values.put("incident_type", type.name());
            values.put("validation_status", 0);
            values.put("id", System.currentTimeMillis());
            database.insert("session_incident", values);
        } catch (Throwable t) {
            Logger.logWarn("Failed to save hang session " + sessionId + ": " + t);
        }
    }

    /**
     * Removes the session's hang record of the given type. With an incident id, the row that
     * carries that id goes as well as the id-less record.
     */
    public static void removeHangSessions(String sessionId, String incidentId, CrashType type) {
        try {
            SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
            if (incidentId == null) {
                database.delete("session_incident",
                        "session_id = ? AND incident_type = ? AND incident_id IS NULL",
                        new String[]{sessionId, type.name()});
            } else {
                database.delete("session_incident",
                        "session_id = ? AND incident_type = ? AND (incident_id IS NULL OR incident_id = ?)",
                        new String[]{sessionId, type.name(), incidentId});
            }
        } catch (Throwable t) {
            Logger.logWarn("Failed to remove hang sessions of " + sessionId + ": " + t);
        }
    }
}
