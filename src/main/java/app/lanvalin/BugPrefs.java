package app.lanvalin;

import app.prefs.PreferencesStore;
import app.settings2.AppContextHolder;
import prefs.FeatureFlags;

/**
 * The bug-reporting module's preferences ("instabug_bug_reporting"): when the last bug request
 * started and until when the server rate-limits bug reports.
 */
public final class BugPrefs extends preferences.PrefsProvider {
    public static final String NAME = "instabug_bug_reporting";

    private BugPrefs() {
    }

    /** The module's preference file, or null while the SDK has no context. */
    public static PreferencesStore getPreferences() {
        return FeatureFlags.getPreferences(AppContextHolder.getContext(), NAME);
    }

    /** The one holder, for the callers that hold it as the bug uploader's rate limiter. */
    public static final BugPrefs INSTANCE = new BugPrefs();
}
