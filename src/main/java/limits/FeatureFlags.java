package limits;

/**
 * The SDK's numeric limits (log lines, user steps, profiler sampling interval). Each caller
 * passes its built-in value; no limit is overridden on this build, so that value is the one
 * in force.
 */
public final class FeatureFlags {
    private static FeatureFlags instance;

    private FeatureFlags() {
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    /** The limit in force for a value whose built-in limit is defaultLimit. */
    public int getLimit(int defaultLimit) {
        return defaultLimit;
    }

    /** Same as getLimit. */
    public int getOrDefault(int defaultValue) {
        return getLimit(defaultValue);
    }
}
