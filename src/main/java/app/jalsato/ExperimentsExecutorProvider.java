/*
 * Zero-argument function returning the single-thread executor named v3-session-experiments; it
 * reads ConfigKeys.cache first, so that class is initialized.
 */
package app.jalsato;

import java.util.concurrent.Executor;

import app.config.ConfigKeys;
import app.exec.ThreadPools;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.reactive.NullChecks;

public final class ExperimentsExecutorProvider extends Lambda implements Function0 {
    public static final ExperimentsExecutorProvider INSTANCE = new ExperimentsExecutorProvider(0);

    public ExperimentsExecutorProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy lazyValue = ConfigKeys.cache;
        Executor singleThreadExecutor = ThreadPools.getSingleThreadExecutor("v3-session-experiments");
        // A null executor fails here with a NullPointerException naming the call, rather than
        // later when a task is submitted.
        NullChecks.throwNpeNotNullMessage("getSingleThreadExecutor(\"v3-session-experiments\")", singleThreadExecutor);
        return singleThreadExecutor;
    }
}
