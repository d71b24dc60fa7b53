package preferences;

/** The editor of a SharedPrefs file (securedprefs.InstabugEditor). */
public interface PrefsEditor extends app.prefs.PreferencesStoreEditor {
}
