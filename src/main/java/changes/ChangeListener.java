package changes;

/**
 * A change waiting to be written: flush writes it and returns the result, or null.
 */
public interface ChangeListener {
    Object flush();
}
