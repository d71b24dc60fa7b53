package state;

import java.util.Map;

import org.json.JSONObject;

/**
 * A session state (name to value) written as a JSON object.
 */
public final class StateJson {
    public Map values;

    @Override
    public String toString() {
        return values == null ? "{}" : new JSONObject(values).toString();
    }
}
