package flagsource;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * Where the core's flag preferences live: the "instabug" shared preferences, opened on first use
 * once the SDK has a context.
 */
public final class FlagSource {
    private volatile SharedPreferences preferences;

    /** The preferences, or null while the SDK has no context. */
    public SharedPreferences getPreferences() {
        if (preferences == null) {
            Context context = AppContextHolder.getApplicationContext();
            if (context != null) {
                preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
            }
        }
        return preferences;
    }
}
