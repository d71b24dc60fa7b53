/*
 * Image listener that ignores every frame it is handed.
 */
package app.capture;

import android.media.ImageReader;

public final class NoOpImageListener implements ImageReader.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReader imageReader) {
    }
}
