/*
 * A Runnable that logs the diagnostics custom traces through TraceLogger for one DiagnosticsCore,
 * with the mode choosing an unfiltered or a filtered log. Both paths hold the core's lock while
 * logging, so tasks sharing a core never log at the same time.
 */
package diagnostics;

import kotlin.jvm.internal.Intrinsics;

import traces.TraceLogger;

public final class TraceTask implements Runnable {
    public final int mode;
    public final DiagnosticsCore owner;

    public TraceTask(DiagnosticsCore owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void logCustomTraces() {
        DiagnosticsCore core = owner;
        Intrinsics.checkNotNullParameter(core, "this$0");
        // Same lock as the filtered branch in run, so both kinds of logging are serialized.
        synchronized (core.lock) {
            TraceLogger.log(core.cacheManager.store.name, "diagnostics_custom_traces", null, 6);
        }
    }

    // Mode 0 logs the custom traces without a condition; any other mode logs those with "duration = -1".
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                logCustomTraces();
                return;
            default:
                DiagnosticsCore core = owner;
                Intrinsics.checkNotNullParameter(core, "this$0");
                synchronized (core.lock) {
                    TraceLogger.log(core.cacheManager.store.name, "diagnostics_custom_traces", "duration = -1", 4);
                }
                return;
        }
    }
}
