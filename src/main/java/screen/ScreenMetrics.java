package screen;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Sizes of the screen areas that the SDK's floating views must keep clear of.
 */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    /**
     * The height of the status bar above the activity's content, in pixels: the top of the
     * window's visible frame, or the platform's status-bar height when the window is not laid out
     * yet. 0 when neither is known.
     */
    public static int getTopInset(Activity activity) {
        View decor = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        if (decor != null) {
            Rect frame = new Rect();
            decor.getWindowVisibleDisplayFrame(frame);
            if (frame.top > 0) {
                return frame.top;
            }
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
