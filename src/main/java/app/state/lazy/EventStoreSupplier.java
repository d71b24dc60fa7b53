package app.state.lazy;

import app.cache.CacheRegistry;

import app.function.ConfigProvider;

import app.lambda.FunctionLambda;

import app.repro.hangs.FatalHangsSource;

public final class EventStoreSupplier extends FunctionLambda implements ConfigProvider {
    public static final EventStoreSupplier instance = new EventStoreSupplier(0);

    /**
     * Each provide() reads firstProvider, and the cast fails with ClassCastException if the stored
     * value is not a FatalHangsSource.
     */
    @Override // app.function.ConfigProvider
    public final Object provide() {
        CacheRegistry cacheRegistry = CacheRegistry.instance;
        return (FatalHangsSource) CacheRegistry.firstProvider.getValue();
    }

    public EventStoreSupplier(int i) {
        super(i);
    }
}
