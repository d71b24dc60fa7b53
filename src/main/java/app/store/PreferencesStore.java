package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.application.AppUpdateLauncher;

/**
 * The SDK's own preferences ("instabug") and an editor on them. Both stay null while no
 * application context is known; the first getInstance with a context opens them.
 */
public final class PreferencesStore {
    public static final String PREFS_NAME = "instabug";
    private static PreferencesStore instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private PreferencesStore(Context context) {
        if (context != null) {
            this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            this.editor = this.preferences.edit();
        }
    }

    public static synchronized PreferencesStore getInstance() {
        if (instance == null || instance.preferences == null) {
            instance = new PreferencesStore(appContext());
        }
        return instance;
    }

    /** The stored value, or the default when it is missing or no preferences are open. */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    /** The application the SDK was started with, or null before it started (as InstabugSdk.getContext). */
    private static Context appContext() {
        AppUpdateLauncher launcher = AppUpdateLauncher.instance;
        return launcher == null ? null : launcher.application;
    }
}
