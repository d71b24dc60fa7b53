package ibg.state;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's own logging settings, as the server sends them and the "ib_logging_settings"
 * preference keeps them (JSON). A level of 0 turns the SDK's log capture off.
 */
public final class LoggingSettings {

    public int level;

    /**
     * Reads the settings from their JSON; a missing level reads as 0 (capture off). Invalid JSON
     * throws, and the caller keeps no settings then.
     */
    public final void parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.level = object.optInt("level", 0);
    }

    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("level", this.level);
        return object.toString();
    }
}
