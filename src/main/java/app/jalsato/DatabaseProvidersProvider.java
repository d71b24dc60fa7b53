/*
 * Zero-argument function returning the shared DatabaseProviders instance; it reads
 * ConfigKeys.cache first, so that class is initialized before the value is handed out.
 */
package app.jalsato;

import app.config.ConfigKeys;
import app.database.DatabaseProviders;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DatabaseProvidersProvider extends Lambda implements Function0 {
    public static final DatabaseProvidersProvider INSTANCE = new DatabaseProvidersProvider(0);

    public DatabaseProvidersProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy lazyValue = ConfigKeys.cache;
        return DatabaseProviders.INSTANCE;
    }
}
