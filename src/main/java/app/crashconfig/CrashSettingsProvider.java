package app.crashconfig;

/**
 * The crash reporting settings that other crash features (background ANRs...) depend on.
 */
public interface CrashSettingsProvider {
    /** Whether crash reporting is available for the app (remote availability). */
    boolean isCrashReportingAvailable();
}
