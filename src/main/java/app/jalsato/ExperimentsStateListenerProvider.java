/*
 * Zero-argument function returning the shared ExperimentsStateListener after reading
 * ConfigKeys.cache, so that class is initialized first.
 */
package app.jalsato;

import app.config.ConfigKeys;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExperimentsStateListenerProvider extends Lambda implements Function0 {
    public static final ExperimentsStateListenerProvider INSTANCE = new ExperimentsStateListenerProvider(0);

    public ExperimentsStateListenerProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy lazyValue = ConfigKeys.cache;
        return ExperimentsStateListener.INSTANCE;
    }
}
