package app.session4;

import config.ConfigKeys;

import lambda.FunctionLambda;

import lazy.LazyValue;

import provider.ConfigProvider;

import app.jalsato.ReplayConfigStore;

/**
 * Hands the replay store to RemoteConfigParser, which wraps INSTANCE in a LazyValue so it is
 * fetched on first getValue.
 */
public final class ReplayConfigProvider extends FunctionLambda implements ConfigProvider {
    public static final ReplayConfigProvider INSTANCE = new ReplayConfigProvider(0);

    @Override
    public final Object provideValue() {
        // Touches the key holder so its class is initialized before the store is handed out.
        LazyValue keys = ConfigKeys.lazyKeys;
        return ReplayConfigStore.instance;
    }

    public ReplayConfigProvider(int arity) {
        super(arity);
    }
}
