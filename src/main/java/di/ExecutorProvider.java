package di;

import anrconfig.AnrConfig;
import app.repro.config.ReproConfigurations;
import app.store.SdkSettings;

/**
 * The crash module's shared settings as its report builders read them: the repro configurations
 * (which of user steps and visual user steps reports carry) and the ANR settings.
 */
public final class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private ExecutorProvider() {
    }

    /** The SDK's repro configurations, made with their defaults while the SDK has not set them. */
    public static synchronized ReproConfigurations getReproConfigurations() {
        SdkSettings settings = SdkSettings.getInstance();
        if (settings.reproConfigurations == null) {
            settings.reproConfigurations = new ReproConfigurations();
        }
        return settings.reproConfigurations;
    }

    public static AnrConfig getAnrConfig() {
        return (AnrConfig) AnrConfig.settings.getValue();
    }
}
