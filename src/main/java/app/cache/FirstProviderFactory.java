/*
 * A zero-argument Kotlin function whose shared instance returns a new FatalHangsHandler on each
 * call; CacheRegistry.secondProvider is built from it.
 */
package app.cache;

import app.repro.hangs.FatalHangsHandler;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FirstProviderFactory extends Lambda implements Function0 {
    public static final FirstProviderFactory instance = new FirstProviderFactory(0);

    @Override
    public final Object invoke() {
        return new FatalHangsHandler();
    }

    public FirstProviderFactory(int arity) {
        super(arity);
    }
}
