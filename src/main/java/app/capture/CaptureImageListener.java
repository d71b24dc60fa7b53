/*
 * Handles an image-available callback from a projection reader by handing later frames to the
 * service's own listener and stopping the media projection. It then posts a CaptureResult carrying
 * the reader and the stored width and height to the thread pool.
 */
package app.capture;

import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;

import com.instabug.library.screenshot.ScreenshotCaptureService;

import app.exec.ThreadPools;

public final class CaptureImageListener implements ImageReader.OnImageAvailableListener {
    public final ScreenshotCaptureService service;
    public final int height;
    public final ImageReader reader;
    public final int width;

    public CaptureImageListener(ScreenshotCaptureService screenshotCaptureService, ImageReader imageReader, int i, int i2) {
        this.service = screenshotCaptureService;
        this.reader = imageReader;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ScreenshotCaptureService service2 = this.service;
        ImageReader imageReader2 = this.reader;
        if (imageReader2 != null) {
            // After the swap, further frames go to the service's listener instead of producing
            // another CaptureResult from this object.
            imageReader2.setOnImageAvailableListener(service2.b, new Handler());
        }
        MediaProjection projection = this.service.a;
        if (projection != null) {
            projection.stop();
        }
        CaptureResult result = new CaptureResult();
        result.width = this.width;
        result.height = this.height;
        // This uses the reader passed to the callback, not the stored field, which is only used
        // for the listener swap.
        result.reader = imageReader;
        ThreadPools.post(result);
    }
}
