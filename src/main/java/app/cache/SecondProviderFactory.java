package app.cache;

import app.runtime.FunctionLambda;

import app.repro.hangs.FatalHangsSettings;

import app.functions.ConfigProvider;

/**
 * Zero-arity factory; every create call returns a new FatalHangsSettings, never a reused one.
 */
public final class SecondProviderFactory extends FunctionLambda implements ConfigProvider {
    public static final SecondProviderFactory instance = new SecondProviderFactory(0);

    @Override
    public final Object create() {
        return new FatalHangsSettings();
    }

    public SecondProviderFactory(int arity) {
        super(arity);
    }
}
