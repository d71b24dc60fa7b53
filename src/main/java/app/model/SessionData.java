/*
 * Immutable record of one V3 session row, grouping its user, app, timing and extras parts; the
 * constructor stores each reference as given and does no validation.
 */
package app.model;

/**
 * One row of session_table (a V3 session) as the batch sync reads it.
 */
public final class SessionData {
    public final long serialId;
    public final String id;
    public final UserData user;
    public final AppData app;
    /**
     * Either start time inside may be -1 when that start is missing.
     */
    public final SessionMetrics metrics;
    /**
     * May be null when built from SessionExtras.parse, which gives null for empty or unreadable
     * text, so check it before calling writeTo.
     */
    public final SessionExtras extras;
    public final boolean s2sEnabled;
    public final SessionKind kind;
    public final long duration;
    public final int processId;
    public final String rpValue;

    public SessionData(long serialId, String id, UserData user, AppData app, SessionMetrics metrics, SessionExtras extras,
            boolean s2sEnabled, SessionKind kind, long duration, int processId, String rpValue) {
        this.serialId = serialId;
        this.id = id;
        this.user = user;
        this.app = app;
        this.metrics = metrics;
        this.extras = extras;
        this.s2sEnabled = s2sEnabled;
        this.kind = kind;
        this.duration = duration;
        this.processId = processId;
        this.rpValue = rpValue;
    }
}
