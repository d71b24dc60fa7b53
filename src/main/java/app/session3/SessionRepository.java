/*
 * Contract for session persistence: store, look up, delete, list unsynced sessions, mark them
 * synced, and reset sync state.
 */
package app.session3;

import java.util.ArrayList;

import apm.SessionData;

import session.Session;

public interface SessionRepository {

    void resetSyncStatus();

    SessionData getSessionById(String sessionId);

    void storeSession(Session session);

    void deleteSessions(int count);

    ArrayList getSessionsToSync();

    SessionData getCurrentSession();

    void markSynced(ArrayList sessionIds);
}
