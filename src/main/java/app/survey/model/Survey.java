/*
 * Survey model that converts to and from JSON with org.json. parseList and toJsonArray handle
 * arrays by turning each element into a JSON string and letting fromJson or toJson do the work,
 * and nested SurveyFeature entries follow the same pattern. The config is two nested StateBuilder
 * objects: config.mapper holds the download-links builder, whose mapper holds the Android link
 * string. The required flag is neither written nor read.
 */
package app.survey.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;
import ibg.state.StateBuilder;

public final class Survey implements Serializable, JsonConvertible {

    public long id;
    public String title;
    public String description;
    public ArrayList<String> options;
    public ArrayList<SurveyFeature> features;
    public int type;
    public String answer;
    public boolean required;
    public StateBuilder config;

    public static ArrayList<Survey> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<Survey> list = new ArrayList<>();
        // A null array gives an empty list; getJSONObject throws JSONException if an element is
        // not an object.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Survey item = new Survey();
                item.fromJson(jsonObject.toString());
                list.add(item);
            }
        }
        return list;
    }

    public static JSONArray toJsonArray(ArrayList<Survey> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // A null list gives an empty array.
        if (list != null) {
            for (Survey item : list) {
                jsonArray.put(new JSONObject(item.toJson()));
            }
        }
        return jsonArray;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        JSONArray featuresArray = new JSONArray();
        if (features != null) {
            for (SurveyFeature feature : features) {
                featuresArray.put(new JSONObject(feature.toJson()));
            }
        }

        // The config holds the download links, which hold the Android link
        JSONObject configObject = new JSONObject();
        if (config != null) {
            StateBuilder downloadLinks = (StateBuilder) config.mapper;
            if (downloadLinks != null) {
                JSONObject linksObject = new JSONObject();
                String androidLink = (String) downloadLinks.mapper;
                if (androidLink != null) {
                    linksObject.put("android", androidLink);
                }
                // download_links is written even when the Android link is null, as an empty
                // object, and config is written as an empty object when config is null; reading
                // that back through optString leaves the link as an empty string.
                configObject.put("download_links", linksObject);
            }
        }

        // Null strings are written as empty strings and null options as an empty array, so a round
        // trip turns null into "".
        jsonObject.put("id", id)
                .put("title", title == null ? "" : title)
                .put("options", options != null ? new JSONArray(options) : new JSONArray())
                .put("features", featuresArray)
                .put("type", type)
                .put("answer", answer == null ? "" : answer)
                .put("description", description == null ? "" : description)
                .put("type", type)
                .put("config", configObject);

        return jsonObject.toString();
    }

    @Override
    public void fromJson(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        // Each key is read only when present, so keys absent from the JSON leave the current field
        // values untouched.
        if (jsonObject.has("id")) {
            id = jsonObject.getLong("id");
        }
        if (jsonObject.has("title")) {
            title = jsonObject.getString("title");
        }
        if (jsonObject.has("description")) {
            description = jsonObject.getString("description");
        }
        if (jsonObject.has("options")) {
            JSONArray jsonOptions = jsonObject.getJSONArray("options");
            ArrayList<String> optionsList = new ArrayList<>();
            for (int j = 0; j < jsonOptions.length(); j++) {
                optionsList.add(jsonOptions.getString(j));
            }
            options = optionsList;
        }

        if (jsonObject.has("features")) {
            JSONArray jsonFeatures = jsonObject.getJSONArray("features");
            ArrayList<SurveyFeature> featuresList = new ArrayList<>();
            for (int i = 0; i < jsonFeatures.length(); i++) {
                JSONObject jsonObj = jsonFeatures.getJSONObject(i);
                SurveyFeature feature = new SurveyFeature();
                // Each feature is reparsed from its own JSON string by SurveyFeature.fromJson.
                feature.fromJson(jsonObj.toString());
                featuresList.add(feature);
            }
            features = featuresList;
        }

        if (jsonObject.has("type")) {
            type = jsonObject.getInt("type");
        }

        if (jsonObject.has("answer")) {
            answer = jsonObject.getString("answer");
        }

        if (jsonObject.has("config")) {
            JSONObject json = jsonObject.getJSONObject("config");
            if (json != null) {
                StateBuilder builder1 = new StateBuilder();
                try {
                    // A config without download_links throws here; the exception is swallowed,
                    // leaving config set to a builder whose mapper is null.
                    JSONObject data = json.getJSONObject("download_links");
                    if (data != null) {
                        StateBuilder result1 = new StateBuilder();
                        // optString yields an empty string when "android" is missing.
                        result1.mapper = data.optString("android");
                        builder1.mapper = result1;
                    } else {
                        builder1.mapper = null;
                    }
                } catch (JSONException ignore) {
                }
                config = builder1;
            } else {
                config = null;
            }
        }
    }
}
