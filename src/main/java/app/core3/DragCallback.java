/*
 * Abstract drag callback. Subclasses must clamp the dragged child's left and top, decide whether a
 * pointer may capture a view, and handle state changes, position moves and release velocities.
 */
package app.core3;

import android.view.View;

public abstract class DragCallback {

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top,
                                               int dx, int dy);

    /**
     * Optional hooks such as capture and edge-drag start do nothing by default.
     */
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
    }

    /**
     * The default range and maximum drag distance are both 0.
     */
    public int getViewHorizontalRange(View child) {
        return 0;
    }

    public int getMaxDragDistance() {
        return 0;
    }
}
