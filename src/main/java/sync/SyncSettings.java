package sync;

/**
 * Chat sync state kept for the process: the time of the user's last chat activity, which the
 * sync uses to decide how soon to ask the server for new messages. Created on first use.
 */
public class SyncSettings {
    public static SyncSettings instance;

    public final int kind;
    private long lastActivity;

    public SyncSettings(int kind) {
        this.kind = kind;
    }

    public synchronized void setLastActivity(long timeMillis) {
        lastActivity = timeMillis;
    }
}
