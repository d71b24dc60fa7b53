package flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The feature flags the app has set for the current user, flag name to variant (an empty
 * variant for a flag without one), kept in memory and copied into every report's state.
 */
public final class FeatureFlagsRegistry {
    public static final Map<String, String> flags = new ConcurrentHashMap<>();

    private FeatureFlagsRegistry() {
    }
}
