package animations;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import survey.SurveyThanksFragment;

/**
 * Starts a screen's entry animations once its views have been laid out. Kind 1: the survey
 * thank-you screen (the fade on its image, the two fly-ins on its title and subtitle).
 */
public final class LayoutAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final Animation first;
    public final Animation second;
    public final Animation third;
    public final int kind;

    public LayoutAnimationListener(Object target, Animation first, Animation second, Animation third, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind == 1) {
            SurveyThanksFragment fragment = (SurveyThanksFragment) target;
            // Runs once: the listener takes itself off before starting the animations.
            if (fragment.titleText != null) {
                fragment.titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            if (fragment.thanksImage != null) {
                fragment.thanksImage.startAnimation(first);
            }
            if (fragment.titleText != null) {
                fragment.titleText.startAnimation(second);
            }
            if (fragment.subtitleText != null) {
                fragment.subtitleText.startAnimation(third);
            }
        }
    }
}
