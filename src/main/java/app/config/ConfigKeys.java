package app.config;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the objects that the sessions' service locator hands out. Objects kept for reuse sit in
 * the cache by their class name, each behind a weak reference, so one that nobody uses any more
 * can be collected and is built anew on the next request.
 */
public final class ConfigKeys {
    /** Class name to weak reference of the object built for it. */
    public static final Lazy cache = LazyKt.lazy(HashMap::new);

    private ConfigKeys() {
    }

    /** The SDK's core database (session_table and its neighbours), opened when needed. */
    public static sqlite.SessionStateTask getDatabaseHelper() {
        return app.database.schema.DatabaseProvider.getInstance().openDatabase();
    }
}
