package app.session4;

import config.ConfigKeys;

import lambda.FunctionLambda;

import lazy.LazyValue;

import provider.ConfigProvider;

/**
 * Hands the shared session settings to RemoteConfigParser, which wraps INSTANCE in a LazyValue so
 * they are fetched on first getValue.
 */
public final class SessionConfigProvider extends FunctionLambda implements ConfigProvider {
    public static final SessionConfigProvider INSTANCE = new SessionConfigProvider(0);

    @Override
    public final Object provideValue() {
        // Touches the key holder so its class is initialized before the settings are handed out.
        LazyValue keys = ConfigKeys.lazyKeys;
        return DefaultSessionSettings.instance;
    }

    public SessionConfigProvider(int arity) {
        super(arity);
    }
}
