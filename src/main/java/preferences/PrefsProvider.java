package preferences;

import app.lanvalin.BugPrefs;
import app.prefs.PreferencesStore;

/**
 * The bug reporting preferences under the name the bug report request's callback
 * (feedback.MultiTypeHandler kind 21) uses: app.lanvalin.BugPrefs extends it, and the bug uploader
 * holds it as its rate limiter. Companion is the one holder, as Kotlin callers name it.
 */
public class PrefsProvider {
    public static final PrefsProvider Companion = new PrefsProvider();

    protected PrefsProvider() {
    }

    /** The bug reporting preference file, or null while the SDK has no context. */
    public static PreferencesStore get() {
        return BugPrefs.getPreferences();
    }
}
