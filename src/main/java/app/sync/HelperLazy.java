/*
 * Zero-argument lazy initializer that returns the TaskResult singleton. SessionCleanup.helperLazy
 * exposes it, and SessionSync reads it before it touches TaskResult.moduleKeys.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;

public final class HelperLazy extends Lambda implements Function0 {

    public static final HelperLazy INSTANCE = new HelperLazy(0);
    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        return TaskResult.INSTANCE;
    }

    public HelperLazy(int arity) {
        super(arity);
    }
}
