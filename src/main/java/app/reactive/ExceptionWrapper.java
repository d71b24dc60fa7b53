package app.reactive;

/**
 * Turns any throwable into one that can be thrown without a throws clause: an Error is thrown as
 * it is, a RuntimeException is returned as it is, and a checked exception comes back wrapped in a
 * RuntimeException.
 */
public final class ExceptionWrapper {
    private ExceptionWrapper() {
    }

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
