package app.sync;

import app.config.ConfigKeys;

/**
 * Supplies SessionStoreImpl.INSTANCE for SessionCleanup.sessionTableLazy, the store used by
 * clearSyncedSessions and notifyPluginsAndClear.
 */
public final class SessionTableLazy extends ov.k_2 implements nv.a_2 {

    public static final SessionTableLazy INSTANCE = new SessionTableLazy(0);
    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        return app.storage.SessionStoreImpl.INSTANCE;
    }

    public SessionTableLazy(int arity) {
        super(arity);
    }
}
