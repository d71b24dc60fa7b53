package logging;

import android.util.Log;

/**
 * The SDK's logger. Every message goes to logcat under the caller's tag (for example "IBG-Core",
 * "IBG-BR"), at the level that the method name says. The callers use several names for the same
 * level; they all end in {@link #log(int, String, String, Throwable)}.
 */
public final class Logger2 {

    private Logger2() {
    }

    /**
     * Writes one message; a throwable is appended with its stack trace. Logging never throws.
     */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        try {
            String text = message == null ? "null" : message;
            if (throwable != null) {
                text = text + '\n' + Log.getStackTraceString(throwable);
            }
            Log.println(priority, tag == null ? "IBG" : tag, text);
        } catch (RuntimeException ignored) {
            // A logger that fails must not take its caller down.
        }
    }

    // Verbose

    public static void v(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    public static void verbose(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    /** A verbose line under the SDK core's tag. */
    public static void verbose(String message) {
        log(Log.VERBOSE, "IBG-Core", message, null);
    }

    public static void logVerbose(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    // Debug

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void logDebug(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void log(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    // Info

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void info(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void logInfo(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    // Warning

    public static void w(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    public static void warn(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    public static void logWarning(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    // Error

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void error(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void log(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void errorWithCause(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void errorWithException(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void exception(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void reportError(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    /**
     * The view's autofill id (through androidx ViewCompat), or null below API 26 where views have
     * none.
     */
    public static views.AutofillIdWrapper autofillIdOf(android.view.View view) {
        androidx.core.view.autofill.AutofillIdCompat id = androidx.core.view.ViewCompat.getAutofillId(view);
        return id == null ? null : new views.AutofillIdWrapper(id.toAutofillId());
    }

    /**
     * The SDK's logging controller (an app.settings2.LottieColorCallback made with the app context),
     * set up once when the SDK starts; null before that. Typed Object while that class is not built.
     */
    public static Object callback;
}
