package app.core3;

import android.util.Log;

/**
 * Reports errors that the SDK catches and goes on from: each is written to the log under the
 * SDK's tag with its message and stack trace. The first argument is the report's kind; every
 * caller passes 0, a plain non-fatal error.
 */
public final class ErrorLogger {
    public static final String TAG = "IBG-Core";

    private ErrorLogger() {
    }

    /** Reports a caught error with a message that says what was being done. */
    public static void report(int kind, String message, Throwable error) {
        Log.e(TAG, message == null ? "" : message, error);
    }

    public static void reportError(int kind, String message, Throwable error) {
        report(kind, message, error);
    }

    public static void logError(int kind, String message, Throwable error) {
        report(kind, message, error);
    }

    public static void log(int kind, String message, Throwable error) {
        report(kind, message, error);
    }
}
