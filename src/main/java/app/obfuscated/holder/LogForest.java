package app.obfuscated.holder;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's debug log: screens hand it the values to record, and it writes them to logcat under
 * one tag.
 */
public final class LogForest {

    public static final String TAG = "LogForest";

    private LogForest() {
    }

    /** Logs the given values at debug level. */
    public static void debug(Object[] args) {
        Log.d(TAG, Arrays.toString(args));
    }
}
