/*
 * Gets the executor named v3-session from ThreadPools as the initializer of
 * SessionExecutors.executorLazy, so the executor is obtained once, on first use.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Executor;

import app.config.ConfigKeys;
import app.exec.ThreadPools;

public final class SingleThreadExecutorLazy extends Lambda implements Function0 {

    public static final SingleThreadExecutorLazy INSTANCE = new SingleThreadExecutorLazy(0);

    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        Executor singleThreadExecutor = ThreadPools.getSingleThreadExecutor("v3-session");
        // Fails at once with a NullPointerException if ThreadPools returns null, instead of
        // letting the lazy cache null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "getSingleThreadExecutor(\"v3-session\")");
        return singleThreadExecutor;
    }

    public SingleThreadExecutorLazy(int arity) {
        super(arity);
    }
}
