package gq;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * The SDK core's preference store (the "instabug" shared preferences), under the name the shrinker
 * gave it. A() is null until the SDK has a context. b is the preferences and c their editor.
 */
public final class e_2 {
    private static e_2 instance;

    public final SharedPreferences b;
    public final SharedPreferences.Editor c;

    private e_2(SharedPreferences preferences) {
        this.b = preferences;
        this.c = preferences.edit();
    }

    public static synchronized e_2 A() {
        if (instance == null) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                instance = new e_2(context.getSharedPreferences("instabug", Context.MODE_PRIVATE));
            }
        }
        return instance;
    }

    /** The stored flag, or fallback when it was never stored. */
    public boolean l(String key, boolean fallback) {
        return b.getBoolean(key, fallback);
    }

    /** Stores the flag. */
    public void p(String key, boolean value) {
        c.putBoolean(key, value).apply();
    }
}
