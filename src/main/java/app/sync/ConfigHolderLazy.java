package app.sync;

import app.config.ConfigKeys;

/**
 * Supplies SessionConfigHolder.INSTANCE for SessionCleanup.configLazy, which syncSessions reads
 * the session limit from.
 */
public final class ConfigHolderLazy extends ov.k_2 implements nv.a_2 {

    public static final ConfigHolderLazy INSTANCE = new ConfigHolderLazy(0);
    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        return app.session4.SessionConfigHolder.INSTANCE;
    }

    public ConfigHolderLazy(int arity) {
        super(arity);
    }
}
