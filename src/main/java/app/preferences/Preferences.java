package app.preferences;

import kotlin.Pair;

import app.delegates.PreferenceDelegate;

/**
 * Makes the stored settings of the SDK's crash features (repro screenshots, hangs...), kept in the
 * "instabug_crash" preferences file.
 */
public final class Preferences {
    public static final String CRASH_PREFERENCES = "instabug_crash";

    private Preferences() {
    }

    /** The setting whose key and default value are the pair's first and second. */
    public static PreferenceDelegate createPreference(Pair keyAndDefault) {
        return new PreferenceDelegate(CRASH_PREFERENCES, (String) keyAndDefault.getFirst(), keyAndDefault.getSecond());
    }
}
