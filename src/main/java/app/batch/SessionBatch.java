package app.batch;

import java.util.List;
import java.util.Map;

/**
 * One sync request's worth of sessions: the fields every session shares (sent once), each
 * session's own fields, and the ids of the sessions sent.
 */
public final class SessionBatch {
    public final Map commonFields;
    public final List sessions;
    public final List sessionIds;

    public SessionBatch(Map commonFields, List sessions, List sessionIds) {
        this.commonFields = commonFields;
        this.sessions = sessions;
        this.sessionIds = sessionIds;
    }
}
