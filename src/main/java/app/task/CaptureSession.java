package app.task;

/**
 * A capture session opened on a camera device; the camera keeps it until it is released.
 */
public interface CaptureSession {
}
