package preferences;

import app.delegates.PreferenceDelegate;
import flagsource.FlagSource;

/**
 * The SDK core's persisted flags: each is a setting in the core "instabug" preferences with the
 * value it has while unset. INSTANCE is the source those preferences come from.
 */
public final class FeatureFlags {
    public static final FlagSource INSTANCE = flags.FeatureFlags.source;

    private FeatureFlags() {
    }

    public static PreferenceDelegate createFlag(String key, Object defaultValue) {
        return new PreferenceDelegate("instabug", key, defaultValue);
    }
}
