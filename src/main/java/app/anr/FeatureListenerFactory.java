package app.anr;

import app.functions.FunctionLambda;
import app.lambdas.ConfigProvider;

/**
 * Builds the listener held by BgAnrProviders.migrationProvider, bound to the shared availability
 * provider.
 */
public final class FeatureListenerFactory extends FunctionLambda implements ConfigProvider {
	public static final FeatureListenerFactory INSTANCE;

	@Override
	public final Object create() {
        return new FeatureConfigListener(BgAnrProviders.getFeature());
	}

	public FeatureListenerFactory(final int n) {
		super(n);
	}

	static {
		INSTANCE = new FeatureListenerFactory(0);
	}
}
