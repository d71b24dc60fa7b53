package core;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * The user attributes kept on the device (name to value), in the "instabug_user_attributes"
 * preferences.
 */
public final class AttributeStore {
    private AttributeStore() {
    }

    private static SharedPreferences preferences() {
        Context context = AppContextHolder.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug_user_attributes", Context.MODE_PRIVATE);
    }

    /** Stores the attribute; without a context nothing is stored. */
    public static void put(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static String get(String key) {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString(key, null);
    }

    /** Every stored attribute; empty without a context. */
    public static java.util.Map getAll() {
        SharedPreferences preferences = preferences();
        return preferences == null ? new java.util.HashMap() : new java.util.HashMap(preferences.getAll());
    }
}
