package app.sync;

import java.util.concurrent.Executor;

import app.config.ConfigKeys;
import app.threading.PoolProvider;

/**
 * Supplies the pool's "v3-session" executor; SessionExecutors.execute hands every operation to
 * this one instance.
 */
public final class SingleThreadExecutorLazy extends ov.k_2 implements nv.a_2 {

    public static final SingleThreadExecutorLazy INSTANCE = new SingleThreadExecutorLazy(0);

    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        Executor singleThreadExecutor = PoolProvider.getSingleThreadExecutor("v3-session");
        wu.b_2.h("getSingleThreadExecutor(\"v3-session\")", singleThreadExecutor);
        return singleThreadExecutor;
    }

    public SingleThreadExecutorLazy(int arity) {
        super(arity);
    }
}
