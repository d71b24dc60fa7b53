package app.settings2;

/**
 * The SDK's own life-cycle state: NOT_BUILT until the builder runs, BUILDING while plugins and
 * settings are set up, then ENABLED or DISABLED.
 */
public enum SdkState {
    NOT_BUILT,
    BUILDING,
    ENABLED,
    DISABLED
}
