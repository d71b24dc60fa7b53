package framedrops;

/**
 * Told of each frame of the screen being traced and how long it took, so slow and frozen frames
 * can be added up.
 */
public interface NetworkCallbacks {
    void recordFrameDrop(long frameTime);
}
