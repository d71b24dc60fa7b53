/*
 * JSON mapping for one survey feature: id, title, description and icon URL.
 */
package app.survey.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;

public final class SurveyFeature implements Serializable, JsonConvertible {

    public long id;
    public String title;
    public String description;
    public String iconUrl;

    @Override
    public String toJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // output.
        jsonObject.put("id", id)
                .put("title", title)
                .put("description", description)
                .put("icon_url", iconUrl);

        return jsonObject.toString();
    }

    @Override
    public void fromJson(String jsonString) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonString);
        // A missing id becomes -1 and a missing icon_url becomes an empty string, while a missing
        // title or description keeps its current value.
        id = jsonObject.has("id") ? jsonObject.getLong("id") : -1;
        if (jsonObject.has("title")) {
            title = jsonObject.getString("title");
        }
        if (jsonObject.has("description")) {
            description = jsonObject.getString("description");
        }
        iconUrl = jsonObject.optString("icon_url", "");

    }

}
