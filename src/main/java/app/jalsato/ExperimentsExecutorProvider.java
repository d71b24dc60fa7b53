package app.jalsato;

import java.util.concurrent.Executor;

import app.config.ConfigKeys;
import app.exec.ThreadPools;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.reactive.NullChecks;
import app.support.FunctionLambda;

public final class ExperimentsExecutorProvider extends FunctionLambda implements ConfigProvider {
    public static final ExperimentsExecutorProvider INSTANCE = new ExperimentsExecutorProvider(0);

    public ExperimentsExecutorProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Initializes ConfigKeys first. Experiment work gets its own named single-thread executor,
        // kept apart from "v3-session".
        LazyValue lazyValue = ConfigKeys.keys;
        Executor singleThreadExecutor = ThreadPools.getSingleThreadExecutor("v3-session-experiments");
        // Fails here, with the call text as the message, if the pool returned null.
        NullChecks.throwNpeNotNullMessage("getSingleThreadExecutor(\"v3-session-experiments\")", singleThreadExecutor);
        return singleThreadExecutor;
    }
}
