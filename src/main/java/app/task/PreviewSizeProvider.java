package app.task;

import android.util.Size;

/**
 * Gives the size of the camera preview, which caps the size chosen for the metering session.
 */
public interface PreviewSizeProvider {
    Size getPreviewSize();
}
