package app.anrconfig;

/**
 * The ANR feature's settings as other features (background ANRs) read them.
 */
public interface AnrConfigurationsProvider {
    /** Whether ANR reporting is available for the app (remote availability). */
    boolean isAnrAvailable();
}
