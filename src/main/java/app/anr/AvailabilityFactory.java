/*
 * Supplies, as a Kotlin no-argument function, a new BgAnrAvailability built from the crash
 * preferences and the ANR configurations provider; BgAnrProviders wraps the shared INSTANCE in a
 * lazy value so that it runs once.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.anrconfig.AnrConfigurationsProvider;
import app.anrlocator.AnrServiceLocator;
import app.providers.Providers;

public final class AvailabilityFactory extends Lambda implements Function0 {
	public static final AvailabilityFactory INSTANCE;

	@Override
	public final Object invoke() {
		return new BgAnrAvailability(Providers.getCrashPreferences(), (AnrConfigurationsProvider) AnrServiceLocator.configurationsProvider.getValue());
	}

	public AvailabilityFactory(final int n) {
		super(n);
	}

	static {
		INSTANCE = new AvailabilityFactory(0);
	}
}
