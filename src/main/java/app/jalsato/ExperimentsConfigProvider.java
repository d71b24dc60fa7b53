/*
 * Zero-argument function returning the shared SessionConfig instance after touching
 * ConfigKeys.cache. SessionConfigProvider returns this same object.
 */
package app.jalsato;

import app.config.ConfigKeys;
import app.sessionconfig.SessionConfig;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExperimentsConfigProvider extends Lambda implements Function0 {
    public static final ExperimentsConfigProvider INSTANCE = new ExperimentsConfigProvider(0);

    public ExperimentsConfigProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy lazyValue = ConfigKeys.cache;
        return SessionConfig.INSTANCE;
    }
}
