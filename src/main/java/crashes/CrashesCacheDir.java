package crashes;

/**
 * The crash reporting's cache directory, the one that holds the sessions' directories.
 */
public class CrashesCacheDir {
}
