package images;

import android.graphics.Bitmap;

/**
 * Shows a preview image once it is decoded; a null bitmap is ignored.
 */
public interface BitmapCallback {
    void setPreviewBitmap(Bitmap bitmap);
}
