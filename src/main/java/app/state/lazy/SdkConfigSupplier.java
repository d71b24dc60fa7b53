/*
 * Shared zero-argument supplier that returns the value of CacheRegistry's second provider as a
 * ConfigurationsListener; SdkLifecycleManager wraps it in a LazyValue to pass configuration
 * changes on.
 */
package app.state.lazy;

import app.cache.CacheRegistry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.repro.config.ConfigurationsListener;

public final class SdkConfigSupplier extends Lambda implements Function0 {
    public static final SdkConfigSupplier instance = new SdkConfigSupplier(0);

    @Override // app.function.ConfigProvider
    public final Object invoke() {
        return (ConfigurationsListener) CacheRegistry.secondProvider.getValue();
    }

    public SdkConfigSupplier(int i) {
        super(i);
    }
}
