/*
 * Drives dragging in a SwipeRevealLayout through ViewDragHelper. dragEdge uses the helper's edge
 * values (1 left, 2 right, 4 top, 8 bottom) and decides which axis moves and between which bounds.
 * A touch or an edge drag always captures the layout's main view. Position changes drag the
 * secondary view along and record the last position, and a release opens or closes the layout by
 * fling velocity or by the halfway pivot. State changes are written into layout.state and reported
 * to the listener unless aborted is set.
 */
package swipereveal;

import android.view.View;

import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;

import java.util.WeakHashMap;

import androidx.customview.widget.ViewDragHelper;

import tasks.CancellableTask;

import androidx.core.view.ViewCompat;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public final SwipeRevealLayout layout;

    public SwipeDragCallback(final SwipeRevealLayout layout) {
        this.layout = layout;
    }

    // Clamps the horizontal position of the dragged view.
    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        switch (layout.dragEdge) {
            case 1:
                // The main view moves right, between rectMainClose.left and that plus the
                // secondary width. With left 0 and width 200, a drag to 250 gives 200 and a drag
                // to -30 gives 0.
                return Math.max(Math.min(left, layout.rectMainClose.left + layout.secondaryView.getWidth()), layout.rectMainClose.left);
            case 2:
                // The main view moves left, but it stops dpToPx(26) short of the full secondary
                // width. If that call gives 52, the range is [-148, 0] for width 200.
                return Math.max(Math.min(left, layout.rectMainClose.left), (layout.rectMainClose.left - layout.secondaryView.getWidth()) + layout.dpToPx(26));
            default:
                // For vertical edges, horizontal movement is pinned to the current left.
                return child.getLeft();
        }
    }

    // Clamps the vertical position of the dragged view.
    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        int result;
        switch (layout.dragEdge) {
            case 4:
                // The main view moves down, between rectMainClose.top and that plus the secondary
                // height.
                result = Math.max(Math.min(top, layout.rectMainClose.top + layout.secondaryView.getHeight()), layout.rectMainClose.top);
                break;
            case 8:
                // The main view moves up, down to rectMainClose.top minus the secondary height.
                result = Math.max(Math.min(top, layout.rectMainClose.top), (layout.rectMainClose.top - layout.secondaryView.getHeight()));
                break;
            default:
                result = child.getTop();
                break;
        }
        return result;
    }

    // Captures the main view when a drag starts from the edge opposite to the drag edge.
    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {

        if (layout.lockDrag) {
            return;
        }

        // A drag is captured only when it starts at the edge opposite dragEdge. For example,
        // dragEdge 2 needs a drag from the left edge (flag 1).
        final boolean edgeStartLeft = (layout.dragEdge == 2) && (edgeFlags == 1);
        final boolean edgeStartRight = (layout.dragEdge == 1) && (edgeFlags == 2);
        final boolean edgeStartBottom = (layout.dragEdge == 4) && (edgeFlags == 8);
        final boolean edgeStartTop = (layout.dragEdge == 8) && (edgeFlags == 4);

        if (edgeStartLeft || edgeStartRight || edgeStartBottom || edgeStartTop) {
            layout.dragHelper.captureChildView(layout.mainView, pointerId);
        }
    }

    // Captures the main view on touch instead of the touched child.
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // aborted is cleared before the lock check, so each new touch turns listener notifications
        // back on.
        layout.aborted = false;

        if (layout.lockDrag) {
            return false;
        }

        // captureChildView captures the main view directly. Returning false keeps the helper from
        // capturing the child that was actually touched.
        layout.dragHelper.captureChildView(layout.mainView, pointerId);
        return false;
    }

    // Tracks the drag state (0 closed, 2 open, 4 dragging) and notifies the listener on change.
    @Override
    public final void onViewDragStateChanged(int state) {
        int lastState = layout.state;
        // The helper's idle state (0) means the layout is open if the main view is away from its
        // closed position on the drag axis. For example, left 200 against a closed left of 0 gives
        // state 2. The settling state (2) leaves layout.state unchanged.
        if (state == 0) { // idle
            if (layout.dragEdge == 1 || layout.dragEdge == 2) {
                if (layout.mainView.getLeft() != layout.rectMainClose.left) {
                    layout.state = 2;
                } else {
                    layout.state = 0;
                }
            } else {
                if (layout.mainView.getTop() != layout.rectMainClose.top) {
                    layout.state = 2;
                } else {
                    layout.state = 0;
                }
            }
        } else if (state == 1) { // dragging
            layout.state = 4;
        }
        // The listener is notified only on a real change and not after an abort. It must be a
        // CancellableTask, or the cast throws.
        if (layout.dragStateChangeListener != null && !layout.aborted && lastState != layout.state) {
            ((CancellableTask) layout.dragStateChangeListener).onStateChanged(layout.state);
        }
    }

    // Moves the secondary view along with the main view and redraws the layout.
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // offset the hidden view
        if (layout.mode == 1) {
            if (layout.dragEdge == 1 || layout.dragEdge == 2) {
                // In mode 1 the secondary view is shifted by the same delta as the main view, so
                // the two move together.
                layout.secondaryView.offsetLeftAndRight(dx);
            } else {
                layout.secondaryView.offsetTopAndBottom(dy);
            }
        }

        if (layout.mainView.getLeft() == layout.lastMainLeft) {
            layout.mainView.getTop();
            int lastTop = layout.lastMainTop;
        }

        // The main view's last position is stored on the layout for it to use.
        layout.lastMainLeft = layout.mainView.getLeft();
        layout.lastMainTop = layout.mainView.getTop();

        // Asks for a redraw on the next animation frame so the moved views are drawn.
        ViewCompat.postInvalidateOnAnimation(layout);
    }

    // Opens or closes the layout when the main view is released.
    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        final boolean settleToRight, settleToTop, settleToBottom, settleToLeft;

        // Velocities are converted to dp before comparison, so the fling threshold works the same
        // at any density. Each fling flag takes priority over position.
        settleToRight = (SwipeRevealLayout.pxToDp(layout, (int) xvel) >= layout.minFlingVelocity);
        settleToLeft = (SwipeRevealLayout.pxToDp(layout, (int) xvel) <= -layout.minFlingVelocity);
        settleToTop = (SwipeRevealLayout.pxToDp(layout, (int) yvel) <= -layout.minFlingVelocity);
        settleToBottom = (SwipeRevealLayout.pxToDp(layout, (int) yvel) >= layout.minFlingVelocity);

        int left = SwipeRevealLayout.getHalfwayPivotHorizontal(layout);
        int top = SwipeRevealLayout.getHalfwayPivotVertical(layout);

        switch (layout.dragEdge) {
            case 1:
                // Without a fling, the layout opens once left reaches the halfway pivot. With
                // pivot 100, left 120 opens and left 80 closes.
                if (settleToRight || (!settleToLeft && layout.mainView.getLeft() >= left)) {
                    layout.open(true);
                } else {
                    layout.close(true);
                }
                break;

            case 2:
                // For the right edge, the main view's right side is compared with the pivot, and a
                // rightward fling always closes.
                if (!settleToRight && (settleToLeft || layout.mainView.getRight() < left)) {
                    layout.open(true);
                } else {
                    layout.close(true);
                }
                break;

            case 4:
                if (!settleToTop && (settleToBottom || layout.mainView.getTop() >= top)) {
                    layout.open(true);
                } else {
                    layout.close(true);
                }
                break;

            case 8:
                if (settleToTop || (!settleToBottom && layout.mainView.getBottom() < top)) {
                    layout.open(true);
                } else {
                    layout.close(true);
                }
                // Other dragEdge values open or close nothing.
                break;
        }
    }
}
