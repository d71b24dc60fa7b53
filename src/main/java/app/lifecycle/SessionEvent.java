package app.lifecycle;

/**
 * What happened to the SDK session: it started or it finished.
 */
public enum SessionEvent {
    START,
    FINISH
}
