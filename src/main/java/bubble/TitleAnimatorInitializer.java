/*
 * Turns a TitleView and a mode into a new AnimatorSet on every invoke, built from the view's
 * current context, offsets and colors. Modes 0 and 2 put a delayed two-step move and a delayed
 * fade beside the view's stored text color set. Mode 1 and every other mode wrap a single color
 * animator from colorAnimator.
 */
package bubble;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import com.torlarel.bubbleactivebottomnavigation.view.TitleView;

import animation.Interpolators;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import transition.TransitionListener;
import util.AnimationFactory;
import util.DimensionUtils;

/**
 * Builds one of the TitleView's animators by mode: 0 deselect, 1 deselect text color, 2 select,
 * 3 select text color. Select and deselect play the move, the fade and the text color together,
 * on the same timings as the TitleView sets them up.
 */
public final class TitleAnimatorInitializer extends Lambda implements Function0 {
    public final TitleView view;
    public final int mode;

    public TitleAnimatorInitializer(TitleView view, int mode) {
        super(0);
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // The dimension helpers need the context to resolve the offsets, so it is read again on
        // each call.
        final Context context = view.getContext();
        final Interpolator[] interpolators = Interpolators.interpolators;
        final AnimatorSet set = new AnimatorSet();
        // Any mode other than 0, 1 or 2 takes the default branch and animates toward the select
        // color.
        switch (mode) {
            case 0: {
                final AnimatorSet move = new AnimatorSet();
                // Deselect move: after a 164 ms delay it goes from the base offset to the view's
                // offset in 123 ms, then back to zero in 451 ms, so it ends at 164 + 123 + 451 =
                // 738 ms.
                move.playSequentially(
                        AnimationFactory.translationAnimator(view, DimensionUtils.getBaseDimension(context), DimensionUtils.getViewDimension(view, context), 123L, interpolators[4]),
                        AnimationFactory.translationAnimator(view, DimensionUtils.getViewDimension(view, context), 0.0f, 451L, interpolators[0]));
                move.setStartDelay(164L);
                final AnimatorSet fade = new AnimatorSet();
                // Progress falls from 1 to 0, starting at 287 ms, while the move is still running.
                fade.play(AnimationFactory.progressAnimator(view, 1.0f, 0.0f, new TransitionListener()));
                fade.setStartDelay(287L);
                // The outer set plays the three parts side by side and ends when the longest one
                // finishes.
                set.playTogether(move, fade, TitleView.access$getDeselectTextColorSet(view));
                return set;
            }
            case 1:
                set.play(colorAnimator(view.getSelectColor(), view.getDeselectColor()));
                return set;
            case 2: {
                final AnimatorSet move = new AnimatorSet();
                // Select move mirrors deselect: after 451 ms it rises from zero to the view's
                // offset in 287 ms, then settles on the base offset in 123 ms, so it ends at 451 +
                // 287 + 123 = 861 ms.
                move.playSequentially(
                        AnimationFactory.translationAnimator(view, 0.0f, DimensionUtils.getViewDimension(view, context), 287L, interpolators[0]),
                        AnimationFactory.translationAnimator(view, DimensionUtils.getViewDimension(view, context), DimensionUtils.getBaseDimension(context), 123L, interpolators[4]));
                move.setStartDelay(451L);
                final AnimatorSet fade = new AnimatorSet();
                // Progress rises from 0 to 1, starting at 574 ms, during the move's first step,
                // which runs from 451 to 738 ms.
                fade.play(AnimationFactory.progressAnimator(view, 0.0f, 1.0f, new TransitionListener()));
                fade.setStartDelay(574L);
                set.playTogether(move, fade, TitleView.access$getSelectTextColorSet(view));
                return set;
            }
            default:
                set.play(colorAnimator(view.getDeselectColor(), view.getSelectColor()));
                return set;
        }
    }

    private Animator colorAnimator(int from, int to) {
        // ArgbEvaluator blends each color channel on its own, so the 205 ms change passes through
        // mixed colors, and every frame sets the blended color on the view.
        final ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(205L);
        animator.addUpdateListener(animation -> view.setTextColor((Integer) animation.getAnimatedValue()));
        return animator;
    }
}
