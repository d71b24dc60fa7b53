package app.state.lazy;

import java.util.concurrent.atomic.AtomicLong;

import app.function.ConfigProvider;

import app.lambda.FunctionLambda;

public final class AtomicLongSupplier extends FunctionLambda implements ConfigProvider {
    public static final AtomicLongSupplier instance = new AtomicLongSupplier(0);

    @Override // app.function.ConfigProvider
    public final Object provide() {
        // Every call returns a new counter set to zero, so callers sharing a count must keep the
        // first result.
        return new AtomicLong(0L);
    }

    public AtomicLongSupplier(int i) {
        super(i);
    }
}
