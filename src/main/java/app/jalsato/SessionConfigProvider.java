/*
 * Zero-argument function returning the shared SessionConfig instance after reading
 * ConfigKeys.cache, the same object ExperimentsConfigProvider returns.
 */
package app.jalsato;

import app.config.ConfigKeys;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.sessionconfig.SessionConfig;

public final class SessionConfigProvider extends Lambda implements Function0 {
    public static final SessionConfigProvider INSTANCE = new SessionConfigProvider(0);

    public SessionConfigProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy lazyValue = ConfigKeys.cache;
        return SessionConfig.INSTANCE;
    }
}
