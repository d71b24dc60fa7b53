package apmlog;

import android.util.Log;

/**
 * The APM module's log, under the "IBG-APM" tag.
 */
public final class ApmLogger {
    public static final String TAG = "IBG-APM";

    private ApmLogger() {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
