package gq;

/**
 * The SDK's settings manager under the name the shrinker gave its accessor: E() gives the one
 * app.store.SettingsManager (callers make sure it exists before they read the settings).
 */
public final class a_2 {
    private a_2() {
    }

    public static app.store.SettingsManager E() {
        return app.store.SettingsManager.getInstance();
    }
}
