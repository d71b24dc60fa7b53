package context;

/**
 * The session a record is built for, by id.
 */
public final class SessionContext {
    public final String sessionId;

    public SessionContext(String sessionId) {
        this.sessionId = sessionId;
    }
}
