package providers;

import config.NonFatalConfig;

/**
 * The non-fatals store: the non-fatals, their occurrences, and the limits (constraints) the store
 * is trimmed to.
 */
public final class NonFatalTables {
    public final NonFatalsProvider nonFatalsProvider;
    public final OccurrencesProvider occurrencesProvider;
    public final NonFatalConfig constraints;

    public NonFatalTables(NonFatalsProvider nonFatalsProvider, OccurrencesProvider occurrencesProvider, NonFatalConfig constraints) {
        this.nonFatalsProvider = nonFatalsProvider;
        this.occurrencesProvider = occurrencesProvider;
        this.constraints = constraints;
    }
}
