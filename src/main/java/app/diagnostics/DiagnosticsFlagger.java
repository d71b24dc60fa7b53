package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import app.store.SdkSettings;

public final class DiagnosticsFlagger {
    public static final DiagnosticsFlagger INSTANCE = new DiagnosticsFlagger();

    /**
     * Static and unsynchronized; counts matching calls from all callers for the life of the
     * process.
     */
    public static int callCount;

    // counts calls for the diagnostics database file and sets the flag from the fifth on
    public static final void checkDiagnosticsFile(String fileName) {
        if (Intrinsics.areEqual(fileName, "DiagnosticsDbManager.kt")) {
            callCount++;
            if (callCount >= 5) {
                // Nothing here clears the flag again once it is set.
                SdkSettings.getInstance().logsEnabled = true;
            }
        }
    }
}
