/*
 * Copies remote JSON settings onto two lazily created targets: the session settings from
 * SessionConfigProvider and the replay configuration store from ReplayConfigProvider. Each missing
 * key falls back to a fixed default. The three limits also replace a negative value with 100.
 */
package app.session4;

import app.instabug.core2.ServiceLocator;

import kotlin.Lazy;

import org.json.JSONObject;

import prefs.ConfigWriter;

import reflect.ConfigProperty;

import app.jalsato.ReplayConfigStore;

public abstract class RemoteConfigParser {
    private static final String KEY_ANR_COUNT_LIMIT = "anrc";
    private static final String KEY_FATAL_HANG_THRESHOLD = "fh";
    private static final String KEY_NETWORK_FAILURE_LIMIT = "nf";

    /**
     * Resolves on the first getValue to DefaultSessionSettings.instance; the provider touches
     * ConfigKeys.cache first.
     */
    public static final Lazy sessionConfig;
    public static final Lazy replayConfig;

    static {
        SessionConfigProvider sessionConfigProvider = SessionConfigProvider.INSTANCE;
        sessionConfig = kotlin.LazyKt.lazy(sessionConfigProvider);
        ReplayConfigProvider replayConfigProvider = ReplayConfigProvider.INSTANCE;
        replayConfig = kotlin.LazyKt.lazy(replayConfigProvider);
    }

    // Reads an int that falls back to 100 when it is missing or negative.
    public static int parseNonNegativeInt(JSONObject json, String key) {
        int fallback = 100;
        // optInt also returns 100 for a missing key or a non-numeric value. For example, nf = -5
        // gives 100 and nf = 3 gives 3.
        Integer value = json.optInt(key, 100);
        if (value.intValue() < 0) {
            value = null;
        }
        return value != null ? value.intValue() : fallback;
    }

    public static void applySessionConfig(JSONObject sessionSettingsJson) {
        // Defaults when keys are absent: e is 0.0, dme is false, i is 360, rl is 10 and sl is 100.
        // The e value goes to ServiceLocator under V3_SESSION.
        SessionSettings settings = (SessionSettings) sessionConfig.getValue();
        ServiceLocator.recordPercentage("V3_SESSION", sessionSettingsJson.optDouble("e", 0.0));
        settings.setSessionRecording(sessionSettingsJson.optBoolean("dme", false));
        settings.setSessionInterval(sessionSettingsJson.optLong("i", 360L));
        settings.setRateLimit(sessionSettingsJson.optInt("rl", 10));
        settings.setSessionLimit(sessionSettingsJson.optInt("sl", 100));
        settings.setNetworkFailureLimit(parseNonNegativeInt(sessionSettingsJson, KEY_NETWORK_FAILURE_LIMIT));
        settings.setAnrCountLimit(parseNonNegativeInt(sessionSettingsJson, KEY_ANR_COUNT_LIMIT));
        settings.setFatalHangThreshold(parseNonNegativeInt(sessionSettingsJson, KEY_FATAL_HANG_THRESHOLD));
    }

    public static void applyReplayConfig(JSONObject replaySettingsJson) {
        // Makes sure the store exists; its values are kept in static preferences.
        replayConfig.getValue();
        boolean sessionSync = replaySettingsJson.optBoolean("se", true);
        ConfigWriter sessionSyncWriter = ReplayConfigStore.sessionSyncPreference;
        ConfigProperty[] properties = ReplayConfigStore.properties;
        // Writes by index into ReplayConfigStore.properties: index 0 for the sync switch (default
        // true) and index 2 for the interval (default 1800).
        sessionSyncWriter.setValue(properties[0], sessionSync);
        int syncInterval = replaySettingsJson.optInt("st", 1800);
        ReplayConfigStore.syncIntervalPreference.setValue(properties[2], syncInterval);
    }
}
