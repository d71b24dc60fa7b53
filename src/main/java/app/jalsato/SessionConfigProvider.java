package app.jalsato;

import app.config.ConfigKeys;
import app.lazy.LazyValue;
import app.provider.ConfigProvider;
import app.sessionconfig.SessionConfig;
import app.support.FunctionLambda;

public final class SessionConfigProvider extends FunctionLambda implements ConfigProvider {
    public static final SessionConfigProvider INSTANCE = new SessionConfigProvider(0);

    public SessionConfigProvider(int i) {
        super(i);
    }

    @Override // app.provider.ConfigProvider
    public final Object get() {
        // Reading this static field initializes ConfigKeys before the singleton is handed out.
        LazyValue lazyValue = ConfigKeys.keys;
        return SessionConfig.INSTANCE;
    }
}
