/*
 * Zero-argument function returning the shared ReplayConfigStore instance after reading
 * ConfigKeys.cache, so that class is initialized first.
 */
package app.jalsato;

import app.config.ConfigKeys;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReplayConfigStoreProvider extends Lambda implements Function0 {
    public static final ReplayConfigStoreProvider INSTANCE = new ReplayConfigStoreProvider(0);

    public ReplayConfigStoreProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy lazyValue = ConfigKeys.cache;
        return ReplayConfigStore.INSTANCE;
    }
}
