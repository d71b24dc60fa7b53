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

    /** The SDK's preference file of that name (e.g. "instabug_survey"). */
    public static runners.ContinuationRunner getPreferences(android.content.Context context, String name) {
        return new runners.ContinuationRunner(context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE));
    }

    /** The SDK's preference file of that name where its core state is kept (e.g. "instabug"). */
    public static runners.ContinuationRunner getStorageDir(android.content.Context context, String name) {
        return getPreferences(context, name);
    }
}
