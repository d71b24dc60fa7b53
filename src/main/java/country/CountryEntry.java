package country;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The country the device was resolved to, as stored in the surveys' preferences under
 * "survey_resolve_country_code": a JSON object with the country's name and ISO code.
 */
public final class CountryEntry {
    public String name;
    public String code;

    public String toJson() throws JSONException {
        return new JSONObject().put("name", name).put("code", code).toString();
    }

    /** The entry held in json, or null when json is null or can't be read. */
    public static CountryEntry fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            CountryEntry entry = new CountryEntry();
            entry.name = object.optString("name", null);
            entry.code = object.optString("code", null);
            return entry;
        } catch (JSONException e) {
            return null;
        }
    }
}
