package screenshots;

import android.graphics.Bitmap;

/** The presenter of a screenshot screen: it is handed the captured bitmap. */
public interface ScreenshotPresenter {
    void onScreenshotReady(Bitmap bitmap);
}
