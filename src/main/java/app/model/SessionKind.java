package app.model;

/**
 * How a V3 session stands among the app's sessions (session_table.stitching_state holds the
 * name): the lead of a stitched run, a session stitched onto the previous one, or one that ran
 * only in the background.
 */
public enum SessionKind {
    SESSION_LEAD,
    STITCHED,
    BACKGROUND_SESSION
}
