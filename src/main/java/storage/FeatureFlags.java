package storage;

import android.content.Context;
import android.content.SharedPreferences;

import preferences.SharedPrefs;

/** Hands out the SDK's named preference files (the same ones prefs.FeatureFlags gives). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** The named private preference file, or null without a context. */
    public static SharedPrefs getPreferences(Context context, String name) {
        return prefs.FeatureFlags.getPreferences(context, name);
    }

    /** The named private preference file, or null without a context. */
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getPreferences(context, name);
    }
}
