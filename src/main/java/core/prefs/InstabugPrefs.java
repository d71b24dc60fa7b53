/*
 * Reads and writes long values in the "instabug" preferences, which FeatureFlags.getPreferences
 * returns for the stored context on every call.
 */
package core.prefs;

import android.content.Context;

import preferences.PrefsEditor;
import preferences.SharedPrefs;

import prefs.FeatureFlags;

public final class InstabugPrefs {

    public final Context context;

    public InstabugPrefs(Context context) {
        this.context = context;
    }

    public final long getLong(final String key) {
        SharedPrefs sharedPrefs = FeatureFlags.getPreferences(context, "instabug");
        if (sharedPrefs != null) {
            // A missing key and missing preferences both read as 0, so a stored 0 looks the same
            // as no value.
            return sharedPrefs.getLong(key, 0);
        }
        return 0;
    }

    /**
     * Takes the value before the key, the reverse of getLong's single key argument.
     */
    public final void putLong(final long value, final String key) {
        SharedPrefs sharedPrefs = FeatureFlags.getPreferences(context, "instabug");
        // When getPreferences returns null, the value is dropped without any error.
        if (sharedPrefs != null) {
            PrefsEditor editor = (PrefsEditor) sharedPrefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

}
