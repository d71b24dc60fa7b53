package app.incidents;

import crash.model.CrashType;

/**
 * One incident a background ANR migration produced: the session it happened in, its id (held in
 * pair.value) and its ANR type.
 */
public final class AnrEntry {
    /** The incident's id, as its stored record keeps it. */
    public static final class IncidentId {
        public final Object value;

        public IncidentId(Object value) {
            this.value = value;
        }
    }

    public final String sessionId;
    public final IncidentId pair;
    public final CrashType anrType;

    public AnrEntry(String sessionId, String incidentId, CrashType anrType) {
        this.sessionId = sessionId;
        this.pair = new IncidentId(incidentId);
        this.anrType = anrType;
    }
}
