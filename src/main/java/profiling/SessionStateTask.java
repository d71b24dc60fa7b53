package profiling;

import profiler.SessionProfilerState;

/**
 * Holds the session profiler's state that reports attach (refreshed before each use).
 */
public final class SessionStateTask {
    private static SessionStateTask instance;

    public final Object profilerState = new SessionProfilerState();

    public static synchronized SessionStateTask getInstance() {
        if (instance == null) {
            instance = new SessionStateTask();
        }
        return instance;
    }
}
