package app.state.lazy;

import java.util.concurrent.atomic.AtomicBoolean;

import app.function.ConfigProvider;

import app.lambda.FunctionLambda;

public final class AtomicBooleanSupplier extends FunctionLambda implements ConfigProvider {
    public static final AtomicBooleanSupplier instance = new AtomicBooleanSupplier(0);

    /**
     * Every call returns a new flag set to false, so callers sharing state must keep the first
     * result.
     */
    @Override // app.function.ConfigProvider
    public final Object provide() {
        return new AtomicBoolean(false);
    }

    public AtomicBooleanSupplier(int i) {
        super(i);
    }
}
