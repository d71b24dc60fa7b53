package app.jalsato;

import app.config.ConfigKeys;
import app.experiments.ExperimentsConfig;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.support.FunctionLambda;

public final class ExperimentsConfigProvider extends FunctionLambda implements ConfigProvider {
    public static final ExperimentsConfigProvider INSTANCE = new ExperimentsConfigProvider(0);

    public ExperimentsConfigProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Reading this static field initializes ConfigKeys before the singleton is handed out.
        LazyValue lazyValue = ConfigKeys.keys;
        return ExperimentsConfig.INSTANCE;
    }
}
