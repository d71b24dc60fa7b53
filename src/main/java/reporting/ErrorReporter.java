package reporting;

/**
 * Receives an error that was caught instead of thrown, to log or report it.
 */
public interface ErrorReporter {
    void report(Throwable error);

    /** The SDK's own reporter: a caught error is reported through ErrorLogger with its message. */
    ErrorReporter instance = error -> app.core3.ErrorLogger.report(0, String.valueOf(error.getMessage()), error);
}
