package app.cache;

import app.repro.hangs.FatalHangsHandler;

import app.runtime.FunctionLambda;

import app.functions.ConfigProvider;

/**
 * Zero-arity factory; every create call returns a new FatalHangsHandler, never a reused one.
 */
public final class FirstProviderFactory extends FunctionLambda implements ConfigProvider {
    public static final FirstProviderFactory instance = new FirstProviderFactory(0);

    @Override
    public final Object create() {
        return new FatalHangsHandler();
    }

    public FirstProviderFactory(int arity) {
        super(arity);
    }
}
