package app.camera;

/**
 * A view that shows a camera's preview once the camera has been opened on the camera thread.
 */
public interface CameraPreviewHost {
    /** Receives the opened camera, or null when it could not be opened. */
    void setupCameraPreview(CameraWithId camera);
}
