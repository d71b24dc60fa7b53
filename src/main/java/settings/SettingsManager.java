package settings;

/**
 * The SDK's settings manager as the survey handlers reach it: getInstance gives the one
 * app.store.SettingsManager.
 */
public final class SettingsManager {
    private SettingsManager() {
    }

    public static app.store.SettingsManager getInstance() {
        return app.store.SettingsManager.getInstance();
    }
}
