/*
 * Holds three lazily created singletons for background ANR: the session directory provider, the
 * availability object and the configurations listener. The listener factory calls getFeature, so
 * the listener and getFeature share one availability instance.
 */
package app.anr;

import kotlin.Lazy;

public abstract class BgAnrProviders {
	public static final Lazy sessionDirProvider;
	public static final Lazy configsProvider;
	public static final Lazy migrationProvider;

	public static AvailabilityProvider getFeature() {
		// The first call builds the availability through AvailabilityFactory; later calls return
		// the same object.
		return (AvailabilityProvider) BgAnrProviders.configsProvider.getValue();
	}

	static {
		sessionDirProvider = kotlin.LazyKt.lazy(SessionDirProviderFactory.INSTANCE);
		configsProvider = kotlin.LazyKt.lazy(AvailabilityFactory.INSTANCE);
		migrationProvider = kotlin.LazyKt.lazy(FeatureListenerFactory.INSTANCE);
	}

	/** The configurations listener (built by FeatureListenerFactory), under the name the features-fetched operation reads. */
	public static final Lazy listener = migrationProvider;
}
