package reporting;

/**
 * Receives an error that was caught instead of thrown, to log or report it.
 */
public interface ErrorReporter {
    void report(Throwable error);
}
