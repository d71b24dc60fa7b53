package config;

/**
 * The feature-requests module's settings that its screens read. One instance for the process.
 */
public final class FeatureRequestsConfig {
    private static FeatureRequestsConfig instance;

    /** Whether a new feature request needs the reporter's email before it can be sent. */
    public boolean emailRequired = true;

    public static synchronized FeatureRequestsConfig getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsConfig();
        }
        return instance;
    }
}
