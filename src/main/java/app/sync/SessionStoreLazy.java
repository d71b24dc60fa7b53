package app.sync;

import app.config.ConfigKeys;

/**
 * Supplies OfflineItemSyncer.INSTANCE when SessionExecutors.sessionStoreLazy is first read.
 */
public final class SessionStoreLazy extends ov.k_2 implements nv.a_2 {

    public static final SessionStoreLazy INSTANCE = new SessionStoreLazy(0);
    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        return OfflineItemSyncer.INSTANCE;
    }

    public SessionStoreLazy(int arity) {
        super(arity);
    }
}
