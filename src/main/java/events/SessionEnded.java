package events;

/**
 * The running session ended; carries no data.
 */
public final class SessionEnded extends SessionEvent {
    public static final SessionEnded INSTANCE = new SessionEnded();

    private SessionEnded() {
        super("session_ended");
    }
}
