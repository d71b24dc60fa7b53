package parsing;

import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings;
import time.TimeProvider;

/**
 * Turns the settings JSON fetched from the crash-reporting backend into Settings. A JSON object
 * without the required sections throws JSONException.
 */
public interface SettingsParser {
    Settings parseSettings(TimeProvider timeProvider, JSONObject settingsJson) throws JSONException;
}
