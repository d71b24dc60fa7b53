package common;

import app.core3.ErrorLogger;

/**
 * Hands a caught error to the SDK's non-fatal error reporting.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(int kind, String message, Throwable error) {
        ErrorLogger.report(kind, message, error);
    }
}
