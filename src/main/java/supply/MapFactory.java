package supply;

/**
 * Makes a new, empty map that several threads can use at once.
 */
public interface MapFactory {
    Object newConcurrentMap();
}
