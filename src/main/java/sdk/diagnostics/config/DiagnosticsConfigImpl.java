package sdk.diagnostics.config;

import android.content.SharedPreferences;

import app.prefs.PreferenceProperty;
import app.property.ConfigProperty;
import app.reflect.PropertyReference;

/**
 * The SDK diagnostics settings kept in the SDK's preferences: whether diagnostic events are
 * recorded (off until the backend turns it on). enabledDelegate is the delegate of the
 * "enabled" property (properties[0]).
 */
public final class DiagnosticsConfigImpl implements DiagnosticsConfig {
    public static final ConfigProperty[] properties = {
            new PropertyReference(DiagnosticsConfigImpl.class, "enabled", "getEnabled()Z", 0)
    };
    public final PreferenceProperty enabledDelegate;

    public DiagnosticsConfigImpl(SharedPreferences preferences) {
        this.enabledDelegate = new PreferenceProperty(preferences, "ib_sdk_diagnostics_enabled", Boolean.FALSE);
    }
}
