package app.prefs;

import securedprefs.InstabugPreferences;

/**
 * A named preference file of one SDK module (bug reporting, ...), as the module's preferences
 * holder hands it out: store.PreferenceStore is the one implementation.
 */
public interface PreferencesStore extends InstabugPreferences, prefs.SharedPrefsHolder {
}
