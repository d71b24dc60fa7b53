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

    /** The entry as the replay's logs file keeps it: one JSON object per entry. */
    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("log_type", getType());
        json.put("timestamp", timestamp);
        json.put("data", dataJson());
        return json;
    }

    /** The entry's own fields. */
    protected abstract org.json.JSONObject dataJson() throws org.json.JSONException;
}
