/*
 * Receives a screenshot attempt's outcome: failure, or a Uri when ready.
 */
package app.screenshot;

import android.net.Uri;

public interface ScreenshotListener {
    void onCaptureFailed();

    void onScreenshotReady(Uri uri);
}
