package app.capture;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

import app.feedback.NetworkType;
import ibg.state.CaptureState;

/**
 * Turns the frame waiting in reader into a bitmap of width x height and posts the outcome as a
 * CaptureState on the capture bus (NetworkType.getSecondInstance()), where ScreenshotRequester
 * hands it to the current callback.
 */
public final class CaptureResult implements Runnable {
    public int width;
    public int height;
    public ImageReader reader;

    @Override
    public final void run() {
        CaptureState state;
        Image image = null;
        try {
            image = reader.acquireLatestImage();
            if (image == null) {
                throw new IllegalStateException("No frame was captured");
            }
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int pixelStride = plane.getPixelStride();
            int rowPadding = plane.getRowStride() - pixelStride * width;
            // Rows can carry padding past the visible width; the bitmap is made wide enough for
            // it and then cropped to the screen.
            Bitmap padded = Bitmap.createBitmap(width + rowPadding / Math.max(pixelStride, 1), height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(buffer);
            Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
            if (bitmap != padded) {
                padded.recycle();
            }
            state = CaptureState.captured(bitmap);
        } catch (Throwable error) {
            state = CaptureState.failed(error);
        } finally {
            if (image != null) {
                image.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
        NetworkType.getSecondInstance().post(state);
    }

}
