package app.crash2;

import app.crashconfig.CrashSettingsProvider;

/**
 * The crash reporting configuration that Providers hands out (built by SessionProviderFactory).
 */
public interface CrashConfig extends CrashSettingsProvider {
    void setCrashReportingAvailable(boolean available);
}
