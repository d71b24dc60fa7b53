package sessionv3;

import session.model.InMemorySession;

/**
 * The v3 session running now: the session manager sets currentSession when a session starts and
 * clears it when it ends. Null while no session runs.
 */
public final class V3SessionTracker {
    public static final V3SessionTracker INSTANCE = new V3SessionTracker();
    public static volatile InMemorySession currentSession;

    private V3SessionTracker() {
    }

    public void setCurrentSession(InMemorySession session) {
        currentSession = session;
    }
}
