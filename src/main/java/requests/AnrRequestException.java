package requests;

/**
 * The server refused an ANR report (the request was sent and answered with an error).
 */
public final class AnrRequestException extends Exception {
    public AnrRequestException(String message) {
        super(message);
    }
}
