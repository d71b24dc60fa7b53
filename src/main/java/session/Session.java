package session;

/**
 * A session of the SDK, known by its id.
 */
public interface Session {
    String getId();
}
