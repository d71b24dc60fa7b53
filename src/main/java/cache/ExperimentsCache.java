package cache;

import java.util.ArrayList;

import logging.Logger2;

/**
 * The experiments kept for reports: a fresh, modifiable copy of what experiments_table holds,
 * oldest first, so callers may drop the oldest ones to meet their limit. Null when the table
 * can't be read (for example before the database is initialised).
 */
public final class ExperimentsCache {
    private ExperimentsCache() {
    }

    public static ArrayList getExperiments() {
        try {
            return new ArrayList(experiments.ExperimentCache.getExperiments());
        } catch (Exception e) {
            Logger2.error("IBG-Core", "Couldn't read experiments", e);
            return null;
        }
    }
}
