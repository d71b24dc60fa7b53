package app.store;

/**
 * The SDK's settings that live only as long as the process: sdkActive says whether the SDK is
 * running (it turns false once the SDK is disabled).
 */
public final class RuntimeSettings {
    private static RuntimeSettings instance;

    public volatile boolean sdkActive = true;

    private RuntimeSettings() {
    }

    public static synchronized RuntimeSettings getInstance() {
        if (instance == null) {
            instance = new RuntimeSettings();
        }
        return instance;
    }
}
