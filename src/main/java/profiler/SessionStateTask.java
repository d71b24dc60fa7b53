package profiler;

import profiling.SessionProfile;

/**
 * The session profiler: it keeps the profile that its sampling ticks fill during a session, and
 * whether running out of memory while sampling was already reported (it is reported once).
 */
public final class SessionStateTask {
    private static SessionStateTask instance;

    public SessionProfile profile = new SessionProfile();
    public Boolean lowMemoryReported = Boolean.FALSE;

    public static synchronized SessionStateTask getInstance() {
        if (instance == null) {
            instance = new SessionStateTask();
        }
        return instance;
    }
}
