package apmmodel;

/**
 * An APM session: the id that the session's UI traces and metadata are stored under.
 */
public final class ApmSession {
    public final String id;

    public ApmSession(String id) {
        this.id = id;
    }
}
