package capture;

/**
 * A model task failed while processing its input.
 */
public final class ProcessingException extends Exception {
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
