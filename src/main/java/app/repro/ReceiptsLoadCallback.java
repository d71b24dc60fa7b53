package app.repro;

/**
 * One event of a screen's repro steps (an ActivityTrace holds them in order): eventType says what
 * happened, e.g. "ACTIVITY_RESUMED", "FRAGMENT_RESUMED" or a tap; a resume event marks the trace
 * resumed.
 */
public final class ReceiptsLoadCallback {
    public final String eventType;
    /** When the event happened (when it was recorded), in milliseconds. */
    public final long timestamp = System.currentTimeMillis();

    public ReceiptsLoadCallback(String eventType) {
        this.eventType = eventType;
    }
}
