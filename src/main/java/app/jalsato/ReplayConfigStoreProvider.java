package app.jalsato;

import app.config.ConfigKeys;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.support.FunctionLambda;

public final class ReplayConfigStoreProvider extends FunctionLambda implements ConfigProvider {
    public static final ReplayConfigStoreProvider INSTANCE = new ReplayConfigStoreProvider(0);

    public ReplayConfigStoreProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Reading this static field initializes ConfigKeys before the store singleton is handed
        // out.
        LazyValue lazyValue = ConfigKeys.keys;
        return ReplayConfigStore.INSTANCE;
    }
}
