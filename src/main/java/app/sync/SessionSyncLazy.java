package app.sync;

import app.config.ConfigKeys;

/**
 * Supplies SessionSync.INSTANCE when SessionExecutors.sessionSyncLazy is first read.
 */
public final class SessionSyncLazy extends ov.k_2 implements nv.a_2 {

    public static final SessionSyncLazy INSTANCE = new SessionSyncLazy(0);
    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        return SessionSync.INSTANCE;
    }

    public SessionSyncLazy(int arity) {
        super(arity);
    }
}
