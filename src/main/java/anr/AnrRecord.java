package anr;

import ibg.state.SessionRecord;
import session.SessionManager;

/**
 * An ANR as anrs_table stores it: its id, the main thread's data and the other threads' data
 * (JSON texts), its upload state, its long message, the device state captured with it (kept in a
 * file, session.uri), its uuid and its attachments.
 */
public final class AnrRecord {
    public final String id;
    public String mainThreadData;
    public String restOfThreadsData;
    public int uploadState;
    public SessionRecord session;
    public String longMessage;
    public final IncidentUuid uuid = new IncidentUuid(null);
    public final SessionManager attachments = new SessionManager(3);

    public AnrRecord(String id) {
        this.id = id;
    }
}
