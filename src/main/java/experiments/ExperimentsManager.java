package experiments;

/**
 * The experiments feature's entry point: init creates the single manager once, before the
 * stored experiments (ExperimentCache) are read.
 */
public final class ExperimentsManager {
    private static ExperimentsManager instance;

    private ExperimentsManager() {
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new ExperimentsManager();
        }
    }
}
