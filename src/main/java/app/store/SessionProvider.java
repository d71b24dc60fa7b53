package app.store;

import android.content.Context;

import java.util.Locale;

import android.content.SharedPreferences;

import org.json.JSONException;

import ibg.state.SdkConfig;

import app.application.AppUpdateLauncher;
import app.session.SessionStateTask;

/**
 * The SDK core's facade for its features: the current session, the application context and the
 * SDK's locale. Members are static; getInstance gives the one instance for callers that hold it.
 */
public final class SessionProvider {
    public static SessionProvider instance;

    private SessionProvider() {
    }

    public static synchronized SessionProvider getInstance() {
        if (instance == null) {
            instance = new SessionProvider();
        }
        return instance;
    }

    /** How many sessions the app has had on this device (SdkSettings.sessionCount; -1 until known). */
    public static int getSessionCount() {
        return SdkSettings.getInstance().sessionCount;
    }

    /** Whether a session is running: started and not yet stopped or ended. */
    public static boolean isSessionActive() {
        return SessionStateTask.getInstance().isSessionActive();
    }

    /** The application the SDK was started with, or null before it started. */
    public static Context getContext() {
        AppUpdateLauncher launcher = AppUpdateLauncher.instance;
        return launcher == null ? null : launcher.application;
    }

    /** The locale the SDK shows its screens in for that context. */
    public static Locale getLocale(Context context) {
        return com.bumptech.glide.d_2.q(context);
    }

    /** Preference key of the cached features response. */
    private static final String FEATURES_CACHE_KEY = "ib_features_cache";

    /**
     * The features response cached by the last fetch (ttl, active flag, the SDK version it was
     * fetched with and its hash), or null when none is stored or the SDK's preferences are closed.
     */
    public static SdkConfig getFeaturesCache() throws JSONException {
        SharedPreferences preferences = PreferencesStore.getInstance().preferences;
        String json = preferences == null ? null : preferences.getString(FEATURES_CACHE_KEY, null);
        if (json == null) {
            return null;
        }
        SdkConfig config = new SdkConfig();
        config.fromJson(json);
        return config;
    }

    /** Caches the features response; nothing is stored while the SDK's preferences are closed. */
    public static void setFeaturesCache(SdkConfig config) throws JSONException {
        SharedPreferences.Editor editor = PreferencesStore.getInstance().editor;
        if (editor != null) {
            editor.putString(FEATURES_CACHE_KEY, config.toJson()).apply();
        }
    }

    /** The SDK version the cached features were fetched with, or null without a readable cache. */
    public static String getSdkVersion() {
        try {
            SdkConfig config = getFeaturesCache();
            return config == null ? null : config.sdkVersion;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Drops the cached features, so the next fetch is unconditional. */
    public static void reset() {
        SharedPreferences.Editor editor = PreferencesStore.getInstance().editor;
        if (editor != null) {
            editor.remove(FEATURES_CACHE_KEY).apply();
        }
    }

    /** The one instance (see getInstance). */
    public static SessionProvider getProvider() {
        return getInstance();
    }

    /** The one instance (see getInstance). */
    public static SessionProvider instance() {
        return getInstance();
    }

    /**
     * The state of the SDK feature with that key; a feature whose state was never set reads as
     * ENABLED when enabledByDefault, else DISABLED.
     */
    public static app.settings2.FeatureState getFeatureState(String feature, boolean enabledByDefault) {
        return app.settings2.SessionManager.getInstance().getFeatureState(feature, enabledByDefault);
    }

    /** The tags the app gave the SDK for its reports (Instabug.addTags), in the order given. */
    public final java.util.ArrayList<String> tags = new java.util.ArrayList<>();

    /** The user data the app gave the SDK for its reports (Instabug.setUserData); null if none. */
    public String userData;

    /** The tags joined with ", ", or "" when there are none. */
    public String getTags() {
        synchronized (tags) {
            return String.join(", ", tags);
        }
    }

    public String getUserData() {
        return userData;
    }

    /** The event store the session queries run on (an eventstore.EventStore), set when it is opened. */
    public Object eventStore;

    /** The tags joined with ", " (getTags of the one instance), as com.bumptech.glide.e_2 reads them. */
    public static String current() {
        return getInstance().getTags();
    }
}
