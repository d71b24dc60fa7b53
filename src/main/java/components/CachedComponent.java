package components;

import java.util.List;

import experiments.ExperimentCache;

/**
 * The experiments manager: one shared object (core.cache.InstanceCache holds it weakly) through
 * which the experiments the app reported are read back from experiments_table.
 */
public final class CachedComponent {
    /** Every stored experiment, oldest first; empty when there is none. */
    public List getExperiments() {
        return ExperimentCache.getExperiments();
    }
}
