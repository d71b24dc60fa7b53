package diagnostics2;

import runtime.FeatureFlag;

public abstract class DiagnosticsFlags {
    public static final FeatureFlag crashDiagnosticsAvailable;
    public static final FeatureFlag osExitInfoTimeBaseline;

    static {
        Boolean valueOf = true;
        crashDiagnosticsAvailable = new FeatureFlag("is_crash_diagnostics_available", valueOf);
        // Default baseline is -1, stored as a long. The collector passes this flag to the
        // exit-info extractor.
        osExitInfoTimeBaseline = new FeatureFlag("os_exit_info_time_baseline", (long) -1);
    }
}
