/*
 * Supplies, as a Kotlin no-argument function, a configurations listener bound to the shared
 * availability object from BgAnrProviders.getFeature.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class FeatureListenerFactory extends Lambda implements Function0 {
	public static final FeatureListenerFactory INSTANCE;

	@Override
	public final Object invoke() {
        return new FeatureConfigListener(BgAnrProviders.getFeature());
	}

	public FeatureListenerFactory(final int n) {
		super(n);
	}

	static {
		INSTANCE = new FeatureListenerFactory(0);
	}
}
