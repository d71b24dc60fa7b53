package rxerrors;

/**
 * An error that reached a subscriber which has no error handler.
 */
public final class NoHandlerException extends RuntimeException {
    public NoHandlerException(Throwable error) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", error);
    }
}
