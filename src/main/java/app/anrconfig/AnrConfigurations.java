package app.anrconfig;

import kotlin.Pair;

import app.delegates.PreferenceDelegate;
import app.preferences.Preferences;
import reflect.ConfigProperty;
import reflect.PropertyReference;

/**
 * ANR availability as the features response sets it, kept in the crash preferences. It reads
 * true until a features response stores a value.
 */
public final class AnrConfigurations implements AnrConfigurationsProvider {
    public static final Pair ANR_AVAILABILITY = new Pair("anr_availability", Boolean.TRUE);
    public static final ConfigProperty[] PROPERTIES = {
        new PropertyReference(AnrConfigurations.class, "isAnrAvailable", "isAnrAvailable()Z", 0)
    };

    public final PreferenceDelegate availability = Preferences.createPreference(ANR_AVAILABILITY);

    @Override
    public boolean isAnrAvailable() {
        return (Boolean) availability.get(this, PROPERTIES[0]);
    }

    public void setAnrAvailable(boolean available) {
        availability.set(PROPERTIES[0], available);
    }
}
