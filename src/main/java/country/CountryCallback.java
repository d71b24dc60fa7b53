/*
 * onSuccess reads the country's name and code from the JSON response into a CountryEntry and
 * writes it as JSON through FlagSource's editor. Nothing is stored when FlagSource has no instance
 * or the entry can't be written as JSON. onError only logs.
 */
package country;

import org.json.JSONException;
import org.json.JSONObject;

import flags.FlagSource;
import logging.Logger2;
import network.ResultListener;

/**
 * Receives the country the backend resolved the device's IP to and keeps it in the surveys'
 * settings ("survey_resolve_country_code"), where survey targeting reads it.
 */
public final class CountryCallback implements ResultListener {
    public final Object requester;

    public CountryCallback(Object requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject response = (JSONObject) result;
        CountryEntry entry = new CountryEntry();
        // Reads "country" first and falls back to "name", then to null when neither key is there;
        // the code below falls back from "country_code" to "code" the same way.
        entry.name = response.optString("country", response.optString("name", null));
        entry.code = response.optString("country_code", response.optString("code", null));
        FlagSource source = FlagSource.getInstance();
        if (source == null) {
            return;
        }
        try {
            // apply returns at once and writes the preferences file in the background.
            source.editor.putString("survey_resolve_country_code", entry.toJson()).apply();
        } catch (JSONException e) {
            Logger2.e("IBG-Surveys", "Couldn't store the resolved country: " + e.getMessage());
        }
    }

    @Override
    public void onError(Object error) {
        // Nothing is stored on failure, so a country stored earlier stays as it was.
        Logger2.e("IBG-Surveys", "Resolving the country info failed: " + error);
    }
}
