package app.settings2;

/**
 * Whether an SDK feature is on or off, as the settings store it by feature key.
 */
public enum FeatureState {
    ENABLED,
    DISABLED
}
