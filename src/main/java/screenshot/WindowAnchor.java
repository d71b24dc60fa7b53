/*
 * Pairs a view with its on-screen position, its visible frame and its window layout parameters.
 */
package screenshot;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class WindowAnchor {
    public final View view;
    public final int screenX;
    public final int screenY;
    public final Rect visibleFrame;
    public final WindowManager.LayoutParams layoutParams;

    public WindowAnchor(View view, Rect visibleFrame, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        // getLocationOnScreen fills x then y; the position is captured only once, so later moves
        // of the view are not reflected.
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        this.screenX = loc[0];
        this.screenY = loc[1];
        this.visibleFrame = visibleFrame;
        this.layoutParams = layoutParams;
    }
}
