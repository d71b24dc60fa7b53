package ibg.state;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** The user attributes of a report; toString gives them as one JSON object of key to value. */
public class AttributesJson {
    public HashMap<String, String> attributes = new HashMap<>();

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (org.json.JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
