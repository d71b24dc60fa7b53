/*
 * A zero-argument Kotlin function whose shared instance builds a fresh FatalHangsSettings on each
 * invoke; CacheRegistry.firstProvider is built from it.
 */
package app.cache;

import kotlin.jvm.internal.Lambda;

import app.repro.hangs.FatalHangsSettings;

import kotlin.jvm.functions.Function0;

public final class SecondProviderFactory extends Lambda implements Function0 {
    public static final SecondProviderFactory instance = new SecondProviderFactory(0);

    @Override
    public final Object invoke() {
        return new FatalHangsSettings();
    }

    public SecondProviderFactory(int arity) {
        super(arity);
    }
}
