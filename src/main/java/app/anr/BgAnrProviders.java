package app.anr;

import app.lang.LazyValue;

/**
 * Lazy holders, each built by its factory. getFeature casts the configsProvider value to
 * AvailabilityProvider.
 */
public abstract class BgAnrProviders {
	public static final LazyValue sessionDirProvider;
	public static final LazyValue configsProvider;
	public static final LazyValue migrationProvider;

	public static AvailabilityProvider getFeature() {
		return (AvailabilityProvider) BgAnrProviders.configsProvider.getValue();
	}

	static {
		sessionDirProvider = new LazyValue(SessionDirProviderFactory.INSTANCE);
		configsProvider = new LazyValue(AvailabilityFactory.INSTANCE);
		migrationProvider = new LazyValue(FeatureListenerFactory.INSTANCE);
	}
}
