package app.session4;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;


import kotlin.Lazy;


/**
 * Hands the shared session settings to RemoteConfigParser, which wraps INSTANCE in a LazyValue so
 * they are fetched on first getValue.
 */
public final class SessionConfigProvider extends Lambda implements Function0 {
    public static final SessionConfigProvider INSTANCE = new SessionConfigProvider(0);

    @Override
    public final Object invoke() {
        // Touches the key holder so its class is initialized before the settings are handed out.
        Lazy keys = ConfigKeys.cache;
        return DefaultSessionSettings.instance;
    }

    public SessionConfigProvider(int arity) {
        super(arity);
    }
}
