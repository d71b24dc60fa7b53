package app.log;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's debug logger; messages go to logcat under the "App" tag.
 */
public final class Logger {

    private static final String TAG = "App";

    public void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Logs the arguments, if any were given.
     */
    public static void debug(Object... args) {
        if (args != null && args.length > 0) {
            Log.d(TAG, args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args));
        }
    }
}
