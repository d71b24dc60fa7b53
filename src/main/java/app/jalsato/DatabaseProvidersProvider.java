package app.jalsato;

import app.config.ConfigKeys;
import app.database.DatabaseProviders;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.support.FunctionLambda;

public final class DatabaseProvidersProvider extends FunctionLambda implements ConfigProvider {
    public static final DatabaseProvidersProvider INSTANCE = new DatabaseProvidersProvider(0);

    public DatabaseProvidersProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Reading this static field initializes ConfigKeys before the singleton is handed out.
        LazyValue lazyValue = ConfigKeys.keys;
        return DatabaseProviders.INSTANCE;
    }
}
