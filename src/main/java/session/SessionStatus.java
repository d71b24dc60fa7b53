package session;

/**
 * Sync state of a V3 session row; session_table.sync_status holds the constant's name. A session
 * is RUNNING while it lasts, OFFLINE once it ended, READY_FOR_SYNC when it may be sent and SYNCED
 * after the server took it.
 */
public enum SessionStatus {
    RUNNING,
    OFFLINE,
    READY_FOR_SYNC,
    SYNCED
}
