package delivery;

/**
 * An error that a reactive flow could not hand to its consumer, because the consumer was already
 * gone or had no place for it; the original error is the cause.
 */
public final class UndeliverableError extends IllegalStateException {
    public UndeliverableError(String message, Throwable cause) {
        super(message, cause);
    }
}
