package app.session4;

/**
 * The sessions' sync configuration as the sync reads it: the limits and switches that the
 * backend sent (kept in DefaultSessionSettings), and the count of sessions dropped because the
 * session store was full, which the next sync reports.
 */
public final class SessionConfigHolder {
    public static final SessionConfigHolder INSTANCE = new SessionConfigHolder();

    private int droppedSessionCount;

    private SessionConfigHolder() {
    }

    /** The most sessions sent in one sync request. */
    public Integer getSessionLimit() {
        return DefaultSessionSettings.instance.getSessionLimit();
    }

    public boolean isDebugMode() {
        return DefaultSessionSettings.instance.isDebugMode();
    }

    public synchronized int getDroppedSessionCount() {
        return droppedSessionCount;
    }

    /** Counts sessions dropped for the store's limit since the last sync. */
    public synchronized void addDroppedSessions(int count) {
        droppedSessionCount += count;
    }

    /** Called once a sync has reported the dropped sessions. */
    public synchronized void resetDroppedSessionCount() {
        droppedSessionCount = 0;
    }
}
