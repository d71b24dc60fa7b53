package motion;

import android.view.View;

/**
 * Moves a dragged view back to where it was laid out: reset() animates its vertical offset back
 * to zero.
 */
public final class ViewMotionHelper {
    public final View view;

    public ViewMotionHelper(View view) {
        this.view = view;
    }

    public void reset() {
        view.animate().translationY(0f).setDuration(200).start();
    }
}
