package exceptions;

/**
 * Stands for a failure of asynchronous work that reached no error handler; the failure is its
 * cause.
 */
public final class UnhandledException extends RuntimeException {
    public UnhandledException(String message, Throwable cause) {
        super(message, cause);
    }
}
