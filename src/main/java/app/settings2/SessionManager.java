package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import ibg.state.SdkConfig;

/**
 * The SDK's features and their states. Each feature is known by its key ("INSTABUG",
 * "CONSOLE_LOGS", "ENCRYPTION"...); a feature that was never set reads as its default, which is
 * on for all but encryption and session stitching. The features fetched from the SDK's backend
 * are cached in the SDK's preferences; refresh reads that cache again.
 */
public final class SessionManager {
    public static final String PREFS_NAME = "instabug";
    public static final String CACHED_FEATURES_KEY = "ib_features_cache";
    public static final String ENCRYPTION = "ENCRYPTION";
    public static final String SESSION_STITCHING = "SESSION_STITCHING";

    private static SessionManager instance;
    private static volatile SdkConfig cachedFeatures;

    private final ConcurrentHashMap<String, FeatureState> states = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Boolean> availability = new ConcurrentHashMap<>();

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public FeatureState getFeatureState(String feature) {
        FeatureState state = feature == null ? null : states.get(feature);
        if (state != null) {
            return state;
        }
        return ENCRYPTION.equals(feature) || SESSION_STITCHING.equals(feature)
                ? FeatureState.DISABLED : FeatureState.ENABLED;
    }

    public void setFeatureState(String feature, FeatureState state) {
        if (feature != null && state != null) {
            states.put(feature, state);
        }
    }

    /**
     * Whether the feature is offered to this app at all, apart from its on/off state. A feature
     * whose availability was never set reads as available.
     */
    public boolean isFeatureAvailable(String feature) {
        Boolean available = feature == null ? null : availability.get(feature);
        return available == null || available;
    }

    public void setFeatureAvailable(String feature, boolean available) {
        if (feature != null) {
            availability.put(feature, available);
        }
    }

    /** Whether values written to the SDK's database are encrypted. */
    public static FeatureState getEncryptionState() {
        return getInstance().getFeatureState(ENCRYPTION);
    }

    public boolean isStitchingEnabled() {
        return getFeatureState(SESSION_STITCHING) == FeatureState.ENABLED;
    }

    /** Reads the cached features again from the SDK's preferences. */
    public void refresh(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(CACHED_FEATURES_KEY, null);
        if (json == null) {
            cachedFeatures = null;
            return;
        }
        SdkConfig config = new SdkConfig();
        try {
            config.fromJson(json);
            cachedFeatures = config;
        } catch (org.json.JSONException e) {
            cachedFeatures = null;
        }
    }

    /** The features last read from the cache, or null when none were cached. */
    public static SdkConfig getCachedFeatures() {
        return cachedFeatures;
    }

    /**
     * Saves every feature state that was set to the SDK's preferences, each under its feature's
     * key, so the states survive the process.
     */
    public void persist(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        for (java.util.Map.Entry<String, FeatureState> entry : states.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue().name());
        }
        editor.apply();
    }

    /**
     * The state set for the feature; one never set reads as ENABLED when enabledByDefault, else
     * DISABLED (unlike getFeatureState(String), which has its own defaults).
     */
    public FeatureState getFeatureState(String feature, boolean enabledByDefault) {
        FeatureState state = feature == null ? null : states.get(feature);
        if (state != null) {
            return state;
        }
        return enabledByDefault ? FeatureState.ENABLED : FeatureState.DISABLED;
    }

    /**
     * Keeps the features the SDK's backend sent: read into the cached features and, with a
     * context, written to the SDK's preferences for refresh to read again. A response that is not
     * valid features JSON throws before anything is kept.
     */
    public void saveFeatures(String response) throws org.json.JSONException {
        SdkConfig config = new SdkConfig();
        config.fromJson(response);
        cachedFeatures = config;
        Context context = app.store.SessionProvider.getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(CACHED_FEATURES_KEY, response).apply();
        }
    }
}
