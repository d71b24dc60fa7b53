/*
 * Detects a mostly vertical downward swipe. onFling returns true only when the end point lies less
 * than 90 px sideways from the start and more than 90 px below it; velocity is ignored. Both modes
 * apply the same test.
 */
package app.screenrecord;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;

    public FlingListener(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        int mode = this.mode;
        boolean result = false;
        switch (mode) {
            case 0:
                // For example, start (100, 100) and end (150, 250) give dx 50 < 90 and dy 150 >
                // 90, so the result is true.
                return Math.abs(end.getX() - start.getX()) < 90.0F && end.getY() - start.getY() > 90.0F ? true : result;
            default:
                return Math.abs(end.getX() - start.getX()) < 90.0F && end.getY() - start.getY() > 90.0F ? true : result;
        }
    }
}
