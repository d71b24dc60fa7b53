/*
 * Base type for objects that can render themselves as a JSONObject.
 */
package app.core3;

import org.json.JSONObject;

public abstract class JsonConvertible {
    public abstract JSONObject toJson();
}
