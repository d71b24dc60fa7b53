package app.store;

/**
 * The SDK's settings manager: the in-memory settings (SdkSettings) and the stored ones
 * (PreferencesStore). There is none until the SDK knows its application context; getInstance
 * gives null before that.
 */
public final class SettingsManager {
    private static SettingsManager instance;

    private SettingsManager() {
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null && SessionProvider.getContext() != null) {
            instance = new SettingsManager();
        }
        return instance;
    }
}
