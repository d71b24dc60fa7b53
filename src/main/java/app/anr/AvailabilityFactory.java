package app.anr;

import app.anrconfig.AnrConfigurationsProvider;
import app.anrlocator.AnrServiceLocator;
import app.providers.Providers;
import app.functions.FunctionLambda;
import app.lambdas.ConfigProvider;

/**
 * Builds the BgAnrAvailability held by BgAnrProviders.configsProvider from core crash settings and
 * ANR configurations.
 */
public final class AvailabilityFactory extends FunctionLambda implements ConfigProvider {
	public static final AvailabilityFactory INSTANCE;

	@Override
	public final Object create() {
		return new BgAnrAvailability(Providers.getCore(), (AnrConfigurationsProvider) AnrServiceLocator.configurationsProvider.getValue());
	}

	public AvailabilityFactory(final int n) {
		super(n);
	}

	static {
		INSTANCE = new AvailabilityFactory(0);
	}
}
