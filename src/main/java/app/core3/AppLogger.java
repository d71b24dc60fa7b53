package app.core3;

import android.util.Log;

/**
 * Debug logging for the camera and surface code, under the tag of the component that logs.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
