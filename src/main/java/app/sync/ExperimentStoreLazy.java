package app.sync;

import app.config.ConfigKeys;

/**
 * Supplies ExperimentStore.INSTANCE for SessionCleanup.experimentStoreLazy, which syncSessions
 * touches before reading experiment rows.
 */
public final class ExperimentStoreLazy extends ov.k_2 implements nv.a_2 {

    public static final ExperimentStoreLazy INSTANCE = new ExperimentStoreLazy(0);
    @Override
    public final Object a() {
        bv.l_2 cache = ConfigKeys.cache;
        return app.storage.ExperimentStore.INSTANCE;
    }

    public ExperimentStoreLazy(int arity) {
        super(arity);
    }
}
