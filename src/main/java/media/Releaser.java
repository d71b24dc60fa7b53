package media;

/**
 * Releases the resources a value holds once it is dropped.
 */
public interface Releaser {
    void release(Object value);
}
