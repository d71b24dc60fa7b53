package app.settings2;

/**
 * Whether a reporting feature sends its reports.
 */
public enum ReportingMode {
    ENABLED,
    DISABLED
}
