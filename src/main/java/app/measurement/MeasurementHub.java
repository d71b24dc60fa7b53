package app.measurement;

/**
 * The measurement service's components: its worker thread, stored values, clock and settings.
 * Components are checked before use: a missing one, or stored values not yet opened, is a bug.
 */
public class MeasurementHub {
    public final WorkerThread worker;
    public final MeasurementPrefs prefs;
    public final Clock clock;
    public final MeasurementConfig config;
    /** True while measurement may not store data (for example before consent). */
    public volatile boolean restricted;

    public MeasurementHub(WorkerThread worker, MeasurementPrefs prefs, Clock clock, MeasurementConfig config) {
        this.worker = worker;
        this.prefs = prefs;
        this.clock = clock;
        this.config = config;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public static void ensureWorker(WorkerThread worker) {
        if (worker == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(MeasurementPrefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!prefs.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + prefs.getClass());
        }
    }

    /** The time source. */
    public interface Clock {
        long currentTimeMillis();
    }
}
