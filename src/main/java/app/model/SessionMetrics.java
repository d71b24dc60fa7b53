package app.model;

/**
 * The start times of a V3 session: in the foreground (fs) and in the background (bs); -1 marks
 * one that is missing.
 */
public final class SessionMetrics {
    public final long fsValue;
    public final long bsValue;

    public SessionMetrics(long fsValue, long bsValue) {
        this.fsValue = fsValue;
        this.bsValue = bsValue;
    }
}
