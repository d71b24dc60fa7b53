package l8;

/**
 * The bundled RxJava's ProtocolViolationException: an observer or disposable was used against the
 * reactive protocol, for example subscribed twice.
 */
public final class ProtocolViolationException extends IllegalStateException {
    public ProtocolViolationException(String message) {
        super(message);
    }
}
