/*
 * Shared zero-argument supplier that reads CacheRegistry's first provider and returns its value as
 * a FatalHangsSource; SdkLifecycleManager wraps it in a LazyValue to read its hang settings.
 */
package app.state.lazy;

import app.cache.CacheRegistry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.repro.hangs.FatalHangsSource;

public final class EventStoreSupplier extends Lambda implements Function0 {
    public static final EventStoreSupplier instance = new EventStoreSupplier(0);

    @Override // app.function.ConfigProvider
    public final Object invoke() {
        CacheRegistry cacheRegistry = CacheRegistry.instance;
        return (FatalHangsSource) CacheRegistry.firstProvider.getValue();
    }

    public EventStoreSupplier(int i) {
        super(i);
    }
}
