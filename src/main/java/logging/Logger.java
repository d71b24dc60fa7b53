package logging;

import app.common.ResultUtils;
import app.core3.ErrorLogger;

/**
 * The crash reporting's logger for info and warnings, and for the outcome of work whose failure
 * is caught as a Kotlin Result value: a failed outcome is logged under "IBG-CR" and, when asked,
 * also reported through ErrorLogger.
 */
public final class Logger {
    public static final String TAG = "IBG-CR";

    /** The settings an APM logger was made for (the service locator's analyticsConfig); null otherwise. */
    public final Object settings;
    private final String tag;

    private Logger() {
        this.settings = null;
        this.tag = TAG;
    }

    /**
     * The APM module's logger, as the service locator hands it out (analyticsConfig): made from
     * the APM settings, its lines go to the log under "IBG-APM".
     */
    public Logger(Object apmSettings) {
        this.settings = apmSettings;
        this.tag = "IBG-APM";
    }

    /** A debug line under this logger's tag. */
    public void log(String message) {
        android.util.Log.d(tag, message);
    }

    /** Same as log. */
    public void debug(String message) {
        log(message);
    }

    /** An error line under this logger's tag. */
    public void logError(String message) {
        android.util.Log.e(tag, message);
    }

    public static void logInfo(String message) {
        Logger2.logInfo(TAG, message);
    }

    public static void logWarn(String message) {
        Logger2.warn(TAG, message);
    }

    /** Logs the error of a failed result with the message; a result that holds a value is left alone. */
    public static void logFailure(Object result, String message, boolean report) {
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error == null) {
            return;
        }
        String text = message == null ? String.valueOf(error.getMessage()) : message;
        Logger2.logError(TAG, text, error);
        if (report) {
            ErrorLogger.report(0, text, error);
        }
    }

    /** The result's value, or the fallback when the result failed; the failure is logged first. */
    public static Object resultOrDefault(Object result, Object fallback, String message, boolean report) {
        if (ResultUtils.exceptionOrNull(result) == null) {
            return result;
        }
        logFailure(result, message, report);
        return fallback;
    }

    /** An error log line under this logger's tag, with its cause. */
    public void error(String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    /** Same as log: a debug line under this logger's tag. */
    public void logDebug(String message) {
        log(message);
    }

    /** An error line under this logger's tag, with its cause (same as error). */
    public void logError(String message, Throwable error) {
        error(message, error);
    }

    /** Logs a debug message under the given tag (e.g. "IBG-Surveys"). */
    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
