/*
 * A no-argument factory whose shared INSTANCE builds a new CrashReporter on each call instead of
 * caching one.
 */
package app.lifecycle;

import kotlin.Lazy;

import app.providers.Providers;

import app.crash2.CrashReporter;

import kotlin.jvm.internal.Lambda;

public final class StoreFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Arity 0 matches Function0, whose invoke takes no arguments.
     */
    public static final StoreFactory INSTANCE = new StoreFactory(0);

    public StoreFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // reading the field loads Providers before the reporter is built
        Lazy lazyValue = Providers.lazyValue;
        return new CrashReporter();
    }
}
