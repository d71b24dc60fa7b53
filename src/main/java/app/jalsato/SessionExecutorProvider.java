package app.jalsato;

import java.util.concurrent.Executor;

import app.config.ConfigKeys;
import app.exec.ThreadPools;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.reactive.NullChecks;
import app.support.FunctionLambda;

public final class SessionExecutorProvider extends FunctionLambda implements ConfigProvider {
    public static final SessionExecutorProvider INSTANCE = new SessionExecutorProvider(0);

    public SessionExecutorProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Initializes ConfigKeys first. Session work runs on the single-thread executor named
        // "v3-session".
        LazyValue lazyValue = ConfigKeys.keys;
        Executor singleThreadExecutor = ThreadPools.getSingleThreadExecutor("v3-session");
        // Fails here, with the call text as the message, if the pool returned null.
        NullChecks.throwNpeNotNullMessage("getSingleThreadExecutor(\"v3-session\")", singleThreadExecutor);
        return singleThreadExecutor;
    }
}
