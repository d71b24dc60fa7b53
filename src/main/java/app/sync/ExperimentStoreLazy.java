/*
 * Zero-argument lazy initializer that returns the ExperimentStore singleton.
 * SessionCleanup.experimentStoreLazy wraps it, and SessionSync reads that lazy before it queries
 * the experiment table.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;

public final class ExperimentStoreLazy extends Lambda implements Function0 {

    public static final ExperimentStoreLazy INSTANCE = new ExperimentStoreLazy(0);
    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        return app.storage.ExperimentStore.INSTANCE;
    }

    public ExperimentStoreLazy(int arity) {
        super(arity);
    }
}
