package platform;

/**
 * The directory of the screenshots taken for the reproduction steps of a report.
 */
public class ReproScreenshotsDir implements ScreenshotsDir {
}
