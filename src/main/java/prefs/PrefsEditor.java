package prefs;

import android.content.SharedPreferences;

/**
 * The editor of a module's preference file under the name the bug report request's callback
 * (feedback.MultiTypeHandler kind 21) uses; app.prefs.PreferencesStoreEditor extends it.
 */
public interface PrefsEditor extends SharedPreferences.Editor {
}
