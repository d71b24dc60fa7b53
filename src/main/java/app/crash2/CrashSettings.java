package app.crash2;

import kotlin.Pair;

import app.delegates.PreferenceDelegate;
import app.preferences.Preferences;
import reflect.ConfigProperty;
import reflect.PropertyReference;

/**
 * Crash reporting availability as the features response sets it, kept in the crash preferences.
 * It reads true until a features response stores a value.
 */
public final class CrashSettings implements CrashConfig {
    public static final Pair CRASH_REPORTING_AVAILABILITY = new Pair("crash_reporting_availability", Boolean.TRUE);
    public static final ConfigProperty[] PROPERTIES = {
        new PropertyReference(CrashSettings.class, "isCrashReportingAvailable", "isCrashReportingAvailable()Z", 0)
    };

    public final PreferenceDelegate availability = Preferences.createPreference(CRASH_REPORTING_AVAILABILITY);

    @Override
    public boolean isCrashReportingAvailable() {
        return (Boolean) availability.get(this, PROPERTIES[0]);
    }

    @Override
    public void setCrashReportingAvailable(boolean available) {
        availability.set(PROPERTIES[0], available);
    }
}
