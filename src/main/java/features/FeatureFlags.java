package features;

import flags.FlagSource;

/**
 * Feature switches. An instance made from the crash-reporting settings carries whether reports
 * are collected; the shared instance (getInstance) holds the SDK-wide enabled switch that the
 * maintenance task turns on and off. source is the settings store the flags are read from, null
 * until the SDK has a context.
 */
public final class FeatureFlags {
    public static volatile FlagSource source;
    private static volatile FeatureFlags instance;

    public final boolean collectReports;
    private volatile boolean enabled = true;

    public FeatureFlags(boolean collectReports) {
        this.collectReports = collectReports;
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags(true);
        }
        if (source == null) {
            source = FlagSource.getInstance();
        }
        return instance;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** The presenter that hands the activity lifecycle to the given callbacks once started. */
    public static feedback.RecordingPresenter create(app.feedback.LifecycleCallbacks callbacks) {
        return new feedback.RecordingPresenter(events.Subscribers.create(callbacks));
    }
}
