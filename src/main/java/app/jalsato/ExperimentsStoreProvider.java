package app.jalsato;

import app.config.ConfigKeys;
import app.database.ExperimentsStore;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.support.FunctionLambda;

public final class ExperimentsStoreProvider extends FunctionLambda implements ConfigProvider {
    public static final ExperimentsStoreProvider INSTANCE = new ExperimentsStoreProvider(0);

    public ExperimentsStoreProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Reading this static field initializes ConfigKeys before the singleton is handed out.
        LazyValue lazyValue = ConfigKeys.keys;
        return ExperimentsStore.INSTANCE;
    }
}
