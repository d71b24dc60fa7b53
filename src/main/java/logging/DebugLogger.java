package logging;

import android.util.Log;

/**
 * Debug logging of the session replay feature (message first, then the tag; "IBG-SR" when the
 * tag is left out).
 */
public abstract class DebugLogger {
    public static final String TAG = "IBG-SR";

    public static void debug(String message, String tag) {
        Log.d(tag, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }
}
