package app.prefkeys;

import values.FeatureFlag;

/**
 * The fatal hangs settings kept in the crash preferences: whether the feature is available
 * (true until the features response says otherwise) and its sensitivity, the milliseconds the
 * main thread must be blocked before a hang counts as fatal.
 */
public abstract class PreferenceKey {
    public static final FeatureFlag ENABLED = new FeatureFlag("fatal_hangs_availability", Boolean.TRUE);
    public static final FeatureFlag SENSITIVITY = new FeatureFlag("fatal_hangs_sensitivity", 2000L);
}
