/*
 * Supplies the shared SessionConfigHolder singleton as the initializer of a kotlin lazy.
 * SessionCleanup.configLazy wraps it, so the holder is first reached on the lazy's first getValue.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;

public final class ConfigHolderLazy extends Lambda implements Function0 {

    public static final ConfigHolderLazy INSTANCE = new ConfigHolderLazy(0);
    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        return app.session4.SessionConfigHolder.INSTANCE;
    }

    public ConfigHolderLazy(int arity) {
        super(arity);
    }
}
