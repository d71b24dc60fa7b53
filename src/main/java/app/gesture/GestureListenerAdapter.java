package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the flings a GestureDetector sees into swipe events: a fling down dismisses, a fling up
 * shows, a tap releases.
 */
public final class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {

    /** A fling slower than this (pixels per second) counts as no swipe. */
    private static final int MIN_FLING_VELOCITY = 1000;

    public final SwipeListener listener;

    public GestureListenerAdapter(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listener.onRelease();
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only mostly-vertical flings count.
        if (Math.abs(velocityY) < MIN_FLING_VELOCITY || Math.abs(velocityY) < Math.abs(velocityX)) {
            listener.onReset();
            return false;
        }
        if (velocityY > 0) {
            listener.onDismiss();
        } else {
            listener.onShow();
        }
        return true;
    }
}
