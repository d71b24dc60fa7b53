package app.errors;

/** The failure a Processor hands back (instead of throwing it) when one of its steps failed. */
public class ContinuationException extends Exception {
    public ContinuationException(String message, Throwable cause) {
        super(message, cause);
    }
}
