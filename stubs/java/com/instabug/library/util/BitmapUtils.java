// Stand-in for the Instabug SDK's com.instabug.library.util.BitmapUtils (no registry serves the
// SDK): the callback that the SDK's bitmap loading reports to.
package com.instabug.library.util;

import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public interface OnBitmapReady {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailedToLoad();
    }
}
