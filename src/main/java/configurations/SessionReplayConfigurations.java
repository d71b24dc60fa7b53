package configurations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;

import app.delegates.PreferenceDelegate;
import app.sessionconfig.ConfigurationsImpl;
import app.settings2.AppContextHolder;
import delegation.DelegatedProperty;
import kotlin.Pair;
import kotlin.Unit;
import norlavo.NorlaVoKeys;

/**
 * The Session Replay configurations: the replay settings of ConfigurationsImpl plus whether the
 * feature is enabled and when the replay sessions were last synced, all in the SDK's replay
 * preferences under the keys of NorlaVoKeys. delegatedProperties follow the same order as
 * DefaultReplayConfig.properties (1 is the sync interval in minutes, 14 the last sync time).
 * The fetched features response carries the settings under the same keys; the SDK's settings
 * (applyValues) can override whether the feature is enabled.
 */
public final class SessionReplayConfigurations extends ConfigurationsImpl implements ConfigurationsHandler {
    static final String PREFS = "instabug_session_replay";

    public static final DelegatedProperty[] delegatedProperties = {
        new DelegatedProperty(SessionReplayConfigurations.class, "isEnabled", "isEnabled()Z", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "syncIntervalMinutes", "getSyncIntervalMinutes()I", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "isNetworkLogsEnabled", "isNetworkLogsEnabled()Z", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "networkLogsLimit", "getNetworkLogsLimit()I", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "isIbgLogsEnabled", "isIbgLogsEnabled()Z", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "ibgLogsLimit", "getIbgLogsLimit()I", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "isUserStepsEnabled", "isUserStepsEnabled()Z", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "isScreenshotsEnabled", "isScreenshotsEnabled()Z", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "screenshotsCompression", "getScreenshotsCompression()F", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "maxSdkSize", "getMaxSdkSize()F", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "maxLogs", "getMaxLogs()I", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "samplingRate", "getSamplingRate()I", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "maxSessionSize", "getMaxSessionSize()F", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "maxScreenshotsSizePerSession", "getMaxScreenshotsSizePerSession()F", 0),
        new DelegatedProperty(SessionReplayConfigurations.class, "lastSyncTime", "getLastSyncTime()J", 0),
    };

    /** On/off settings of the features response. */
    static final Pair[] SWITCHES = {
        NorlaVoKeys.enabled, NorlaVoKeys.networkEnabled, NorlaVoKeys.instabugLogEnabled,
        NorlaVoKeys.userStepsEnabled, NorlaVoKeys.screenshotsEnabled,
    };

    /** Sync interval and limits of the features response. */
    static final Pair[] LIMITS = {
        NorlaVoKeys.syncInterval, NorlaVoKeys.networkLimit, NorlaVoKeys.instabugLogLimit,
        NorlaVoKeys.screenshotsCompression, NorlaVoKeys.maxSdkMb, NorlaVoKeys.maxLogs,
        NorlaVoKeys.samplingRate, NorlaVoKeys.maxSessionMb, NorlaVoKeys.maxSessionScreenshotsMb,
    };

    public final PreferenceDelegate enabled = delegate(NorlaVoKeys.enabled);
    public final PreferenceDelegate syncIntervalMinutes = delegate(NorlaVoKeys.syncInterval);
    public final PreferenceDelegate lastSyncTime = delegate(NorlaVoKeys.lastSyncTime);

    /** Set by applyValues from the SDK's settings; null while they don't say. */
    public volatile Boolean enabledOverride;

    static PreferenceDelegate delegate(Pair keyAndDefault) {
        return new PreferenceDelegate(PREFS, (String) keyAndDefault.getFirst(), keyAndDefault.getSecond());
    }

    /** Enabled when the stored setting is on, unless the SDK's settings turned it off. */
    public final boolean isEnabled() {
        Boolean override = enabledOverride;
        if (override != null && !override) {
            return false;
        }
        return (Boolean) enabled.getValue(this, delegatedProperties[0]);
    }

    /** Takes the enabled override from the SDK's settings, when they hold one. */
    public final void applyValues(Map values) {
        Object value = values.get(NorlaVoKeys.enabled.getFirst());
        if (value instanceof Boolean) {
            enabledOverride = (Boolean) value;
        }
    }

    /** Stores the on/off settings that the features response holds; absent ones keep their value. */
    public final void readConfiguration(JSONObject response) {
        store(response, SWITCHES);
    }

    /** Stores the sync interval and limits that the features response holds. */
    public final Object readExtendedConfiguration(JSONObject response) {
        store(response, LIMITS);
        return Unit.INSTANCE;
    }

    static void store(JSONObject response, Pair[] settings) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        for (Pair setting : settings) {
            String key = (String) setting.getFirst();
            if (!response.has(key)) {
                continue;
            }
            Object defaultValue = setting.getSecond();
            if (defaultValue instanceof Boolean) {
                editor.putBoolean(key, response.optBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Integer) {
                editor.putInt(key, response.optInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                editor.putLong(key, response.optLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Float) {
                editor.putFloat(key, (float) response.optDouble(key, (Float) defaultValue));
            }
        }
        editor.apply();
    }

    /** The repro configurations changed: takes their settings as applyValues does. */
    public final void updateRepro(Map values) {
        applyValues(values);
    }
}
