package mm;

/**
 * The SDK's own diagnostics traces settings: whether custom traces are on, how many are kept,
 * and whether the SDK launch (builder threads) and feature (cross-platform init threads) traces
 * are recorded. The defaults are off, with 15 traces.
 */
public final class TracesConfig {
    public final boolean enabled;
    public final int maxTraces;
    public final boolean builderThreadsEnabled;
    public final boolean crossPlatformInitThreadsEnabled;

    public TracesConfig() {
        this(false, 15, false, false);
    }

    public TracesConfig(boolean enabled, int maxTraces, boolean recordLaunchTrace, boolean recordFeatureTrace) {
        this.enabled = enabled;
        this.maxTraces = maxTraces;
        this.builderThreadsEnabled = recordLaunchTrace;
        this.crossPlatformInitThreadsEnabled = recordFeatureTrace;
    }
}
