package apm;

import session.Session;

/**
 * One APM session as the APM session table keeps it (apm_session_table): its own id, the core
 * session it belongs to, the device and app it ran on, and how it ended.
 */
public final class SessionData implements Session {
    /** session_id */
    public final String id;
    /** core_session_id */
    public final String coreId;
    public final String os;
    public final String appVersion;
    public final String uuid;
    public final long duration;
    /** started_at */
    public final long startedAt;
    /** Monotonic start time of a live session; 0 for one read back from the table. */
    public final long startNanoTime;
    /** core_session_version ("V2", "V3"...) */
    public final String version;
    public final int terminationCode;

    public SessionData(String id, String coreId, String os, String appVersion, String uuid, long duration,
                       long startedAt, long startNanoTime, String version, int terminationCode) {
        this.id = id;
        this.coreId = coreId;
        this.os = os;
        this.appVersion = appVersion;
        this.uuid = uuid;
        this.duration = duration;
        this.startedAt = startedAt;
        this.startNanoTime = startNanoTime;
        this.version = version;
        this.terminationCode = terminationCode;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return "SessionData(id=" + id + ", coreId=" + coreId + ", version=" + version + ")";
    }
}
