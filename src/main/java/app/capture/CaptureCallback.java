package app.capture;

import android.net.Uri;

/**
 * The outcome of a screenshot capture: the saved image's uri, or a failure.
 */
public interface CaptureCallback {
    void onScreenshotReady(Uri uri);

    void onCaptureFailed();
}
