package app.task;

import android.hardware.camera2.TotalCaptureResult;

import cameraoptions.CameraOptionsBuilder;

/**
 * One way of zooming a camera2 camera (the crop-region one): its ratio bounds, the crop region it
 * adds to each request, and the capture results that complete a pending zoom.
 */
public interface ZoomImpl {
    float getMinZoom();

    float getMaxZoomRatio();

    void applyCropRegion(CameraOptionsBuilder builder);

    void onCaptureCompleted(TotalCaptureResult result);

    void releaseCamera();
}
