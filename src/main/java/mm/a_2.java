package mm;

/**
 * The SDK's own diagnostics traces settings, under the name the shrinker gave it: whether custom
 * traces are on, how many are kept (b), and whether the SDK launch (builder threads) and feature
 * (cross-platform init threads) traces are recorded. The defaults are off, with 15 traces.
 */
public final class a_2 {
    public final boolean enabled;
    public final int b;
    public final boolean builderThreadsEnabled;
    public final boolean crossPlatformInitThreadsEnabled;

    public a_2() {
        this(false, 15, false, false);
    }

    public a_2(boolean enabled, int maxTraces, boolean recordLaunchTrace, boolean recordFeatureTrace) {
        this.enabled = enabled;
        this.b = maxTraces;
        this.builderThreadsEnabled = recordLaunchTrace;
        this.crossPlatformInitThreadsEnabled = recordFeatureTrace;
    }
}
