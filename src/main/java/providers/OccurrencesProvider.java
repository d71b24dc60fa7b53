package providers;

import storage.DatabaseManager;

/**
 * The stored occurrences of non-fatals (the non_fatal_occurrence table): when each was reported
 * and its state file, keyed by its non-fatal's id. database is null while the SDK has no database.
 */
public final class OccurrencesProvider {
    public final DatabaseManager database;

    public OccurrencesProvider(DatabaseManager database) {
        this.database = database;
    }
}
