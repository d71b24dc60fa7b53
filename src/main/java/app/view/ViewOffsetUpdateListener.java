package app.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.torlarel.app.customView.BottomNavigationBubbleAbove;

/**
 * Follows an animated left edge with the bubble that a BottomNavigationBubbleAbove paints behind
 * its items: the bar's body starts bubbleHalfHeight below the top, and over the item whose left
 * edge is the animated value a hump rises to arcOffset, bubbleHalfWidth to each side of the item's
 * centre, in four smooth quadratic pieces.
 */
public final class ViewOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomNavigationBubbleAbove view;
    public final View target;
    public final int mode;

    public ViewOffsetUpdateListener(BottomNavigationBubbleAbove view, View target, int mode) {
        this.view = view;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float left = (Float) animation.getAnimatedValue();
        final float center = left + target.getWidth() / 2f;
        final float top = view.bubbleHalfHeight;
        final float peak = view.arcOffset;
        final float start = center - view.bubbleHalfWidth;
        final float end = center + view.bubbleHalfWidth;
        final float step = view.arcStep * 3;
        view.curvePointOne.set(start + step, top);
        view.curvePointTwo.set((start + center) / 2f, (top + peak) / 2f);
        view.curvePointThree.set(center - step, peak);
        view.curvePointFour.set(center, peak);
        view.curvePointFive.set(center + step, peak);
        view.curvePointSix.set((center + end) / 2f, (top + peak) / 2f);
        view.curvePointSeven.set(end - step, top);
        view.curvePointEight.set(end, top);
        view.bubblePath.reset();
        view.bubblePath.moveTo(0f, top);
        view.bubblePath.lineTo(start, top);
        view.bubblePath.quadTo(view.curvePointOne.x, view.curvePointOne.y, view.curvePointTwo.x, view.curvePointTwo.y);
        view.bubblePath.quadTo(view.curvePointThree.x, view.curvePointThree.y, view.curvePointFour.x, view.curvePointFour.y);
        view.bubblePath.quadTo(view.curvePointFive.x, view.curvePointFive.y, view.curvePointSix.x, view.curvePointSix.y);
        view.bubblePath.quadTo(view.curvePointSeven.x, view.curvePointSeven.y, view.curvePointEight.x, view.curvePointEight.y);
        view.bubblePath.lineTo(view.getWidth(), top);
        view.bubblePath.lineTo(view.getWidth(), view.getHeight());
        view.bubblePath.lineTo(0f, view.getHeight());
        view.bubblePath.close();
        view.invalidate();
    }
}
