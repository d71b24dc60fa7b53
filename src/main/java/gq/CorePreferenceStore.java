package gq;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * The SDK core's preference store (the "instabug" shared preferences). getInstance() is null until
 * the SDK has a context. preferences are the preferences and editor their editor.
 */
public final class CorePreferenceStore {
    private static CorePreferenceStore instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private CorePreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public static synchronized CorePreferenceStore getInstance() {
        if (instance == null) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                instance = new CorePreferenceStore(context.getSharedPreferences("instabug", Context.MODE_PRIVATE));
            }
        }
        return instance;
    }

    /** The stored flag, or fallback when it was never stored. */
    public boolean getBoolean(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }

    /** Stores the flag. */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }
}
