package securedprefs;

import android.content.SharedPreferences;

/**
 * One of the SDK's named preference files, as prefs.FeatureFlags.getPreferences hands it out
 * (store.PreferenceStore); edit gives an InstabugEditor.
 */
public interface InstabugPreferences extends SharedPreferences {
}
