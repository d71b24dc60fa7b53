package app.jalsato;

import app.config.ConfigKeys;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.support.FunctionLambda;

public final class ExperimentsStateListenerProvider extends FunctionLambda implements ConfigProvider {
    public static final ExperimentsStateListenerProvider INSTANCE = new ExperimentsStateListenerProvider(0);

    public ExperimentsStateListenerProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Reading this static field initializes ConfigKeys before the listener singleton is handed
        // out.
        LazyValue lazyValue = ConfigKeys.keys;
        return ExperimentsStateListener.INSTANCE;
    }
}
