package incidents;

import app.database.schema.DatabaseProvider;
import crash.model.CrashType;
import logging.Logger;
import sqlite.SessionStateTask;

/**
 * The session incidents stored in the session_incident table (app.tracking.IncidentManager keeps
 * their hang-session records).
 */
public final class IncidentStore {

    /** Removes every stored incident of the given type of the session, with or without an id. */
    public static void deleteForSession(String sessionId, CrashType type) {
        try {
            SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
            database.delete("session_incident", "session_id = ? AND incident_type = ?",
                    new String[]{sessionId, type.name()});
        } catch (Throwable t) {
            Logger.logWarn("Failed to delete incidents of session " + sessionId + ": " + t);
        }
    }
}
