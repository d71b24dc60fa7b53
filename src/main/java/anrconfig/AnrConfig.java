package anrconfig;

import lazy.LazyValue;

/**
 * The settings the ANR reports are built with: preferences gives the limits in force (how many
 * threads and how many frames of each a background ANR report keeps). settings holds the one
 * shared instance, made on first use.
 */
public final class AnrConfig {
    public static final LazyValue settings = new LazyValue(() -> new AnrConfig());

    public final limits.FeatureFlags preferences = limits.FeatureFlags.getInstance();
}
