/*
 * Watches touch gestures on a SwipeRevealLayout. Each new gesture clears layout.isScrolling, and a
 * scroll or fling sets it. Once the drag distance reaches minDistToDisallowParent, the parent is
 * asked not to intercept touches until the next down event.
 */
package swipereveal;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeRevealLayout layout;
    public boolean dragStarted = false;

    public SwipeGestureListener(final SwipeRevealLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        layout.isScrolling = false;
        // The flag is reset for each new gesture, so the distance threshold is checked again.
        dragStarted = false;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        layout.isScrolling = true;
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        layout.isScrolling = true;

        if (layout.getParent() != null) {
            boolean shouldDisallowIntercept = true;
            // Until the threshold is reached, false is passed, which leaves the parent free to
            // intercept. After that, true is sent on every later scroll of the gesture.
            if (!dragStarted) {
                shouldDisallowIntercept = SwipeRevealLayout.getDragDistance(layout) >= layout.minDistToDisallowParent;
                if (shouldDisallowIntercept) {
                    dragStarted = true; // Dragging, request to disallow intercept.
                }
            }
            layout.getParent().requestDisallowInterceptTouchEvent(shouldDisallowIntercept);
        }

        return false;
    }
}
