package platform;

/**
 * A directory that screenshots are kept in.
 */
public interface ScreenshotsDir {
}
