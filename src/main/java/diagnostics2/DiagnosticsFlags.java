/*
 * Two name-value pairs fixed once at class load: the crash-diagnostics flag paired with true, and
 * the exit-info time baseline paired with long -1.
 */
package diagnostics2;

import kotlin.Pair;

public abstract class DiagnosticsFlags {
    public static final Pair crashDiagnosticsAvailable;
    public static final Pair osExitInfoTimeBaseline;

    static {
        Boolean valueOf = true;
        crashDiagnosticsAvailable = new Pair("is_crash_diagnostics_available", valueOf);
        osExitInfoTimeBaseline = new Pair("os_exit_info_time_baseline", (long) -1);
    }
}
