package app.ui.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.torlarel.app.customView.BottomNavigationViewWithIndicator;

/**
 * Moves the indicator of a BottomNavigationViewWithIndicator as its animator runs: the centre
 * slides from where the indicator was to the centre of the target item, and the rectangle takes
 * the given width and height, centred vertically in the bar above its bottom margin.
 */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomNavigationViewWithIndicator view;
    public final float startCenterX;
    public final View target;
    public final float indicatorWidth;
    public final float indicatorHeight;

    public IndicatorUpdateListener(BottomNavigationViewWithIndicator view, float startCenterX, View target,
                                   float indicatorWidth, float indicatorHeight) {
        this.view = view;
        this.startCenterX = startCenterX;
        this.target = target;
        this.indicatorWidth = indicatorWidth;
        this.indicatorHeight = indicatorHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float fraction = animation.getAnimatedFraction();
        final float targetCenterX = target.getLeft() + target.getWidth() / 2f;
        final float centerX = startCenterX + (targetCenterX - startCenterX) * fraction;
        final float top = (view.getHeight() - view.cornerRadius - indicatorHeight) / 2f;
        view.indicatorBounds.set(centerX - indicatorWidth / 2f, top, centerX + indicatorWidth / 2f, top + indicatorHeight);
        view.invalidate();
    }
}
