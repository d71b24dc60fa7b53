/*
 * Zero-argument function returning the shared ExperimentStore instance, reading ConfigKeys.cache
 * first so that class is initialized before use.
 */
package app.jalsato;

import app.config.ConfigKeys;
import app.storage.ExperimentStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExperimentsStoreProvider extends Lambda implements Function0 {
    public static final ExperimentsStoreProvider INSTANCE = new ExperimentsStoreProvider(0);

    public ExperimentsStoreProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy lazyValue = ConfigKeys.cache;
        return ExperimentStore.INSTANCE;
    }
}
