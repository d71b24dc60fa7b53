package util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Builders of the single property animators that the bottom-navigation bubble parts chain together.
 */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    /** Scales the view on both axes from {@code from} to {@code to}. */
    public static Animator scaleAnimator(View view, float from, float to, long duration, Interpolator interpolator) {
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /** Scales the view's height only. */
    public static Animator scaleYAnimator(View view, float from, float to, long duration, Interpolator interpolator) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /** Moves the view vertically (translationY) from {@code from} to {@code to}. */
    public static Animator translationAnimator(View view, float from, float to, long duration, Interpolator interpolator) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /** Runs the view's alpha from {@code from} to {@code to} through the given evaluator. */
    @SuppressWarnings("unchecked")
    public static Animator progressAnimator(View view, float from, float to, TypeEvaluator evaluator) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setEvaluator(evaluator);
        return animator;
    }
}
