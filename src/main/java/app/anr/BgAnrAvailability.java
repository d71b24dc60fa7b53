/*
 * Decides whether background ANR capture is active by combining three runtime conditions with a
 * stored flag that the feature configuration writes. setAvailable stores the flag, and
 * isFeatureEnabled reads it only after the SDK, crash reporting and ANR availability checks all
 * pass. Both methods address the stored value through the single property reference in PROPERTIES.
 */
package app.anr;

import app.anrconfig.AnrConfigurations;
import app.anrconfig.AnrConfigurationsProvider;
import app.settings2.InstabugSdk;
import app.crash2.CrashSettings;
import app.crashconfig.CrashSettingsProvider;
import reflect.PropertyReference;
import app.preferences.Preferences;
import app.delegates.PreferenceDelegate;
import reflect.ConfigProperty;

public final class BgAnrAvailability implements AvailabilityProvider {
	public static final ConfigProperty[] PROPERTIES;
	public final CrashSettingsProvider crashesConfigurations;
	public final AnrConfigurationsProvider anrConfigurations;
	public final PreferenceDelegate availability;

	public BgAnrAvailability(
		final CrashSettingsProvider crashSettingsProvider,
		final AnrConfigurationsProvider anrConfigurationsProvider) {
		this.crashesConfigurations = crashSettingsProvider;
		this.anrConfigurations = anrConfigurationsProvider;
		// The preference is keyed by BG_ANR_AVAILABILITY, a key string paired with Boolean.TRUE.
		this.availability = Preferences.createPreference(BgAnrConstants.BG_ANR_AVAILABILITY);
	}

	public final void setAvailable(final boolean b) {
		this.availability.set(PROPERTIES[0], (Object)b);
	}

	/**
	 * The checks short-circuit in order, so the stored flag is read only when all three pass; if
	 * any one is off, the result is false whatever was stored.
	 */
	public final boolean isFeatureEnabled() {
		if(InstabugSdk.isEnabled() && ((CrashSettings)crashesConfigurations).isCrashReportingAvailable() && ((AnrConfigurations)anrConfigurations).isAnrAvailable()) {
		  	PreferenceDelegate store = this.availability;
		  	ConfigProperty property = PROPERTIES[0];
			Object value = store.get(this, property);
		  	Boolean bVal = (Boolean)value;
		  	return bVal;
		}
		return false;
	}

	static {
		final ConfigProperty[] properties = new ConfigProperty[1];
		// The one reference, isAvailable, that get and set receive as the property; index 0 is the
		// only valid index.
		properties[0] = new PropertyReference(BgAnrAvailability.class, "isAvailable", "isAvailable()Z", 0);
		PROPERTIES = properties;
	}
}
