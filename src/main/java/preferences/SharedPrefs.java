package preferences;

/**
 * One of the SDK's named preference files as storage.FeatureFlags hands it out
 * (store.PreferenceStore); its edit gives a PrefsEditor.
 */
public interface SharedPrefs extends app.prefs.PreferencesStore {
}
