package model;

/**
 * One Session Replay log entry (network log, screenshot, user step, SDK log): its type name, as
 * the replay store filters on it, and when it happened.
 */
public abstract class BaseActivity {
    public final long timestamp;

    protected BaseActivity(long timestamp) {
        this.timestamp = timestamp;
    }

    /** "NETWORK_LOG", "SCREENSHOT", "USER_STEP" or "IBG_LOG". */
    public abstract String getType();
}
