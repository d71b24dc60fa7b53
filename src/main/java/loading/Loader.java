package loading;

/**
 * Loads data in the background for whoever asks for it.
 */
public interface Loader {
}
