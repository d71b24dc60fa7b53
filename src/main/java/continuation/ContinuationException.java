package continuation;

/**
 * Reached with a value that must not occur: it always throws.
 */
public interface ContinuationException {
    void throwUnexpected(Object value);
}
