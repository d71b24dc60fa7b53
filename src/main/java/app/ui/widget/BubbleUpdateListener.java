package app.ui.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.torlarel.app.customView.BottomNavigationBubbleAbove;

/**
 * Moves and stretches the pill of a BottomNavigationBubbleAbove: the animated value is the width
 * in units of itemPadding, and the centre slides from where the pill was to the centre of the
 * target item. The pill sits on the top edge of the bar, inside the bubble above it.
 */
public final class BubbleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomNavigationBubbleAbove view;
    public final float startCenterX;
    public final View target;

    public BubbleUpdateListener(BottomNavigationBubbleAbove view, float startCenterX, View target) {
        this.view = view;
        this.startCenterX = startCenterX;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float scale = (Float) animation.getAnimatedValue();
        final float targetCenterX = target.getLeft() + target.getWidth() / 2f;
        final float centerX = startCenterX + (targetCenterX - startCenterX) * animation.getAnimatedFraction();
        final float halfWidth = view.itemPadding * scale / 2f;
        final float halfHeight = view.itemPadding / 2f;
        final float centerY = view.bubbleHalfHeight;
        view.indicatorBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        view.invalidate();
    }
}
