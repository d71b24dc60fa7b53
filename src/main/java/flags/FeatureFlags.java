package flags;

import kotlin.Pair;
import registry.ConfigurationsRegistry;
import flagsource.FlagSource;

/**
 * The core's shared flag objects: the flag preferences source, the flag definitions (a key with
 * its default value) and the registry where features register their configurations.
 */
public final class FeatureFlags {
    public static final FlagSource source = new FlagSource();
    private static final ConfigurationsRegistry configurationsRegistry = new ConfigurationsRegistry();

    private FeatureFlags() {
    }

    /** A flag definition: its preference key and the value it has while unset. */
    public static Pair create(String key, Object defaultValue) {
        return new Pair(key, defaultValue);
    }

    public static ConfigurationsRegistry getConfigurationsRegistry() {
        return configurationsRegistry;
    }
}
