/*
 * Immutable pairing of a string key with a JSONObject payload; neither value is checked.
 */
package session.model;

import org.json.JSONObject;

public final class KeyedJsonPayload {
    public final String key;
    public final JSONObject data;

    public KeyedJsonPayload(String key, JSONObject data) {
        this.key = key;
        this.data = data;
    }
}
