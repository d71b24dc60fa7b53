package app.session4;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;


import kotlin.Lazy;


import app.jalsato.ReplayConfigStore;

/**
 * Hands the replay store to RemoteConfigParser, which wraps INSTANCE in a LazyValue so it is
 * fetched on first getValue.
 */
public final class ReplayConfigProvider extends Lambda implements Function0 {
    public static final ReplayConfigProvider INSTANCE = new ReplayConfigProvider(0);

    @Override
    public final Object invoke() {
        // Touches the key holder so its class is initialized before the store is handed out.
        Lazy keys = ConfigKeys.cache;
        return ReplayConfigStore.INSTANCE;
    }

    public ReplayConfigProvider(int arity) {
        super(arity);
    }
}
