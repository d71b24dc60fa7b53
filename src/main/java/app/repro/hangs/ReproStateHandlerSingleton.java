/*
 * Supplies the cached fatal-hangs provider through a shared zero-arity function instance. Each
 * provide call takes CacheRegistry.fatalHangsProvider's value and casts it to FatalHangsProvider.
 */
package app.repro.hangs;

import app.reflect.FunctionLambda;

import app.functions.ConfigProvider;

import app.cache.CacheRegistry;

public final class ReproStateHandlerSingleton extends FunctionLambda implements ConfigProvider {
    public static final ReproStateHandlerSingleton INSTANCE = new ReproStateHandlerSingleton(0);

    @Override
    public final Object provide() {
        return (FatalHangsProvider) CacheRegistry.fatalHangsProvider.getValue();
    }

    public ReproStateHandlerSingleton(int arity) {
        super(arity);
    }
}
