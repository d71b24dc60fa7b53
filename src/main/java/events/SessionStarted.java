package events;

/**
 * A session started: its random partial id, its start time in milliseconds and its id.
 */
public final class SessionStarted extends SessionEvent {
    public final int partialId;
    public final long startTime;
    public final String sessionId;

    public SessionStarted(int partialId, long startTime, String sessionId) {
        super("session_started");
        this.partialId = partialId;
        this.startTime = startTime;
        this.sessionId = sessionId;
    }
}
