package app.anr;

/**
 * Says whether background ANR reporting may run now.
 */
public interface AvailabilityProvider {
	boolean isFeatureEnabled();
}
