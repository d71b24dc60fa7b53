package prefs;

import android.content.SharedPreferences;

/**
 * A module's preference file under the name the bug report request's callback
 * (feedback.MultiTypeHandler kind 21) uses; app.prefs.PreferencesStore extends it.
 */
public interface SharedPrefsHolder extends SharedPreferences {
}
