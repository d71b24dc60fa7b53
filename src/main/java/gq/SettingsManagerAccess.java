package gq;

/**
 * The accessor of the SDK's settings manager: get() gives the one app.store.SettingsManager
 * (callers make sure it exists before they read the settings).
 */
public final class SettingsManagerAccess {
    private SettingsManagerAccess() {
    }

    public static app.store.SettingsManager get() {
        return app.store.SettingsManager.getInstance();
    }
}
