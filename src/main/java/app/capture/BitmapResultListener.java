/*
 * Receives either a captured screenshot bitmap or the error that stopped the capture.
 */
package app.capture;

import android.graphics.Bitmap;

public interface BitmapResultListener {
    void onBitmapReady2(Bitmap bitmap);
    void onError(Throwable error);
}
