package terminationconfig;

import app.providers.CrashPreferences;
import reflect.PropertyReference;

/**
 * The user-termination settings kept in the crash preferences ("instabug_crash"): whether user
 * terminations are reported (enabled) and the threshold, in milliseconds, within which a relaunch
 * after the app was terminated counts as a user termination. The delegates read the stored value
 * or the default while none is stored; properties holds their property references, in that order.
 */
public final class TerminationConfig {
    public static final PropertyReference[] properties = {
            new app.reflect.PropertyReference(TerminationConfig.class, "enabled", "getEnabled()Z", 0),
            new app.reflect.PropertyReference(TerminationConfig.class, "threshold", "getThreshold()J", 0)
    };
    public final CrashPreferences enabledDelegate = new CrashPreferences("TERMINATIONS_ENABLED", Boolean.FALSE);
    public final CrashPreferences thresholdDelegate = new CrashPreferences("TERMINATIONS_THRESHOLD", 5000L);
}
