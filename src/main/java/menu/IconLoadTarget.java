package menu;

import android.graphics.Bitmap;

/**
 * Receives an icon once it is loaded; a null bitmap means nothing was loaded.
 */
public interface IconLoadTarget {
    void setImageBitmap(Bitmap bitmap);
}
