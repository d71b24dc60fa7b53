package app.sync;

import app.config.ConfigKeys;

/**
 * Supplies SessionConfigHolder.INSTANCE when SessionExecutors.configLazy is first read.
 */
public final class ConfigLazy extends ov.k_2 implements nv.a_2 {

    public static final ConfigLazy INSTANCE = new ConfigLazy(0);
    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        return app.session4.SessionConfigHolder.INSTANCE;
    }

    public ConfigLazy(int arity) {
        super(arity);
    }
}
