package app.sync;

import app.config.ConfigKeys;

/**
 * Supplies TaskResult.INSTANCE for SessionCleanup.helperLazy, which syncSessions reads while
 * building a batch.
 */
public final class HelperLazy extends ov.k_2 implements nv.a_2 {

    public static final HelperLazy INSTANCE = new HelperLazy(0);
    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        return TaskResult.INSTANCE;
    }

    public HelperLazy(int arity) {
        super(arity);
    }
}
