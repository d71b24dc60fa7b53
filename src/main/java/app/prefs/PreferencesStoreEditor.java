package app.prefs;

import android.content.SharedPreferences;

/**
 * The editor of a module's preference file (securedprefs.InstabugEditor is the one
 * implementation).
 */
public interface PreferencesStoreEditor extends SharedPreferences.Editor, prefs.PrefsEditor {
}
