package bugsconfig;

import android.content.Context;

import app.delegates.PreferenceDelegate;
import app.settings2.AppContextHolder;
import kotlin.reflect.KProperty;
import preferences.CorePreferences;
import reflect.PropertyReference;

/**
 * The bug reporting configurations the backend sends: whether the app's bug reporting usage
 * is exceeded, whether reports are sent with RSA encryption (kept in the preferences), and the
 * reporting mode (enabled, and extended).
 */
public final class ConfigurationsProvider {
    public static final ConfigurationsProvider INSTANCE = new ConfigurationsProvider();
    public static final KProperty[] properties = {
            new PropertyReference(ConfigurationsProvider.class, "isRsaEnabled", "isRsaEnabled()Z", 0)};
    public static final PreferenceDelegate rsaDelegate = new PreferenceDelegate("instabug_bug_reporting", "bug_reporting_rsa", Boolean.TRUE);

    public static volatile boolean usageExceeded;
    public static volatile boolean usageExceededLoaded;
    public static volatile boolean modeEnabled;
    public static volatile boolean modeExtended;

    private ConfigurationsProvider() {
    }

    /** The core preferences, or null while the SDK has no context. */
    public static CorePreferences getPreferences() {
        Context context = AppContextHolder.getApplicationContext();
        return context == null ? null : new CorePreferences(context.getSharedPreferences("instabug", Context.MODE_PRIVATE));
    }

    public boolean isRsaEnabled() {
        return (Boolean) rsaDelegate.getValue(this, properties[0]);
    }
}
