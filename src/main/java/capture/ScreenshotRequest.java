package capture;

/**
 * A request to capture the current screen, handed to the SDK's capture task.
 */
public interface ScreenshotRequest {
}
