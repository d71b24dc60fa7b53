package tracking;

import apm.SessionData;

/** Tracks the APM session the app is in. */
public interface SessionTracker {
    /** The current session, or null when there is none. */
    SessionData getCurrentSession();
}
