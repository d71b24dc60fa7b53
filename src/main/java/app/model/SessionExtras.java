package app.model;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extra fields stored with a V3 session as a JSON object (session_table.production_usage); they
 * go into the session's sync payload as they are.
 */
public final class SessionExtras {
    public final JSONObject fields;

    public SessionExtras(JSONObject fields) {
        this.fields = fields;
    }

    /** Parses the stored text; null or unreadable text gives null. */
    public static SessionExtras parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new SessionExtras(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public void writeTo(Map map) {
        Iterator<String> keys = fields.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fields.opt(key));
        }
    }
}
