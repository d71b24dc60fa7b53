package app.bindings;

import kotlin.Result;

import app.core3.ErrorLogger;

/**
 * Closes a caught step of the crash features: a Kotlin Result that failed is logged under the
 * crash reporting's tag with the given message, and also reported as a non-fatal error when
 * reportNonFatal is set. A successful result passes silently.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void report(Object result, String message, boolean reportNonFatal) {
        if (!(result instanceof Result.Failure)) {
            return;
        }
        Throwable error = ((Result.Failure) result).exception;
        String text = error == null || error.getMessage() == null ? message : message + ": " + error.getMessage();
        logging.ViewBindings.logError(text, error);
        if (reportNonFatal) {
            ErrorLogger.report(0, text, error);
        }
    }
}
