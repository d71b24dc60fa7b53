/*
 * Zero-argument initializer that returns the SessionConfigHolder singleton.
 * SessionExecutors.configLazy wraps it in a kotlin lazy, so the lookup runs only on first access.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;

public final class ConfigLazy extends Lambda implements Function0 {

    public static final ConfigLazy INSTANCE = new ConfigLazy(0);
    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        return app.session4.SessionConfigHolder.INSTANCE;
    }

    public ConfigLazy(int arity) {
        super(arity);
    }
}
