package config;

import java.util.List;

/**
 * The non-fatals settings: whether non-fatals are recorded, the non-fatals that are never recorded
 * (ignoreList), and the limits of the store: at most maxNonFatals distinct non-fatals, each with at
 * most maxOccurrences occurrences.
 */
public final class NonFatalConfig {
    public boolean enabled;
    public List ignoreList;
    public int maxNonFatals;
    public int maxOccurrences;

    public NonFatalConfig(boolean enabled, List ignoreList, int maxNonFatals, int maxOccurrences) {
        this.enabled = enabled;
        this.ignoreList = ignoreList;
        this.maxNonFatals = maxNonFatals;
        this.maxOccurrences = maxOccurrences;
    }
}
