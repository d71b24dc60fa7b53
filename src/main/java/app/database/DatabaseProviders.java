package app.database;

import app.database.schema.DatabaseProvider;

/**
 * The database the session experiments are written to (session_experiment_table), opened on
 * first use.
 */
public final class DatabaseProviders {
    public static final DatabaseProviders INSTANCE = new DatabaseProviders();

    public static final kotlin.Lazy helper = kotlin.LazyKt.lazy(() -> DatabaseProvider.getInstance().openDatabase());

    private DatabaseProviders() {
    }
}
