package mapscallback;

/**
 * Told when the map it was registered with is ready.
 */
public interface MapCallback {
}
