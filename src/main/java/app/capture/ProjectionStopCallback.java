/*
 * Cleans up when a media projection stops. It releases the virtual display if one exists, points
 * the image reader back at the service's listener, and unregisters itself from the projection.
 */
package app.capture;

import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;

import com.instabug.library.screenshot.ScreenshotCaptureService;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final VirtualDisplay display;
    public final MediaProjection projection;
    public final ImageReader reader;
    public final ScreenshotCaptureService service;

    public ProjectionStopCallback(ScreenshotCaptureService screenshotCaptureService, VirtualDisplay virtualDisplay, ImageReader imageReader, MediaProjection mediaProjection) {
        this.service = screenshotCaptureService;
        this.display = virtualDisplay;
        this.reader = imageReader;
        this.projection = mediaProjection;
    }

    @Override
    public final void onStop() {
        super.onStop();
        VirtualDisplay virtualDisplay = this.display;
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        // Only the display is null-checked. The reader and projection must be non-null or onStop
        // throws.
        this.reader.setOnImageAvailableListener(this.service.b, new Handler());
        // Unregistering stops this callback from firing again for the same projection.
        this.projection.unregisterCallback(this);
    }
}
