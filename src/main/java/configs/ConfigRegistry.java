package configs;

import flags.FeatureFlags;
import registry.ConfigurationsRegistry;

/**
 * Where the SDK builder registers the configurations it was given: the one registry of
 * configurations objects that the features read (FeatureFlags.getConfigurationsRegistry()).
 */
public final class ConfigRegistry {
    public static final ConfigurationsRegistry instance = FeatureFlags.getConfigurationsRegistry();

    private ConfigRegistry() {
    }
}
