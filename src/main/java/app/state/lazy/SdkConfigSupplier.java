package app.state.lazy;

import app.cache.CacheRegistry;

import app.function.ConfigProvider;

import app.lambda.FunctionLambda;

import app.repro.config.ConfigurationsListener;

/**
 * The shared instance feeds a LazyValue. Each provide() reads secondProvider, and the cast fails
 * with ClassCastException if that value has another type.
 */
public final class SdkConfigSupplier extends FunctionLambda implements ConfigProvider {
    public static final SdkConfigSupplier instance = new SdkConfigSupplier(0);

    @Override // app.function.ConfigProvider
    public final Object provide() {
        return (ConfigurationsListener) CacheRegistry.secondProvider.getValue();
    }

    public SdkConfigSupplier(int i) {
        super(i);
    }
}
