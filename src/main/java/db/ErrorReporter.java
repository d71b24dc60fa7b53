package db;

import app.core3.ErrorLogger;
import logging.Logger2;

/** Logs an error the SDK caught and goes on from under the caller's tag, and reports it as non-fatal. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(String message, String tag, Throwable error) {
        Logger2.e(tag, message, error);
        ErrorLogger.report(0, message, error);
    }
}
