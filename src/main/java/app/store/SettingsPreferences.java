package app.store;

/**
 * The SDK's settings preferences ("instabug": foreground time, stored UUID...) under the name the
 * background tasks use: getInstance hands out the one PreferencesStore.
 */
public final class SettingsPreferences {
    private SettingsPreferences() {
    }

    public static PreferencesStore getInstance() {
        return PreferencesStore.getInstance();
    }
}
