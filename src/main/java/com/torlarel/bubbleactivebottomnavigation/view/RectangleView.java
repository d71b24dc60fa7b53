/*
 * An image view for a navigation bubble that is flattened to zero height and animated only through
 * its vertical scale and translation. Each state's animator set waits for a start delay before it
 * plays. Appearing, for example, pulses the height up to 0.8 and back to zero between 451 ms and
 * 779 ms (451 + 123 + 205). The select and deselect sets sit in LazyValue wrappers filled by
 * RectangleAnimatorInitializer.
 */
package com.torlarel.bubbleactivebottomnavigation.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatImageView;

import lazy.LazyValue;

import util.DimensionUtils;
import util.AnimationFactory;

import animation.Interpolators;

import bubble.BubbleView;
import bubble.RectangleAnimatorInitializer;

public final class RectangleView extends AppCompatImageView implements BubbleView {
    public final LazyValue deselectAnimatorLazy;
    public final AnimatorSet appearAnimator;
    public final AnimatorSet selectedAnimator;
    public final LazyValue selectAnimatorLazy;
    public final AnimatorSet disappearAnimator;
    public final AnimatorSet deselectedAnimator;

    public RectangleView(Context context, AttributeSet set) {
        super(context, set, 0);
        // Only the height is zeroed and the width keeps scale 1, so the scaleY animators alone
        // decide how much of it shows.
        this.setScaleY(0.0f);
        this.selectAnimatorLazy = new LazyValue(new RectangleAnimatorInitializer(this, 1));
        this.deselectAnimatorLazy = new LazyValue(new RectangleAnimatorInitializer(this, 0));
        final AnimatorSet set2 = new AnimatorSet();
        final Animator[] array = new Animator[2];
        final Interpolator[] interpolators = Interpolators.interpolators;
        array[0] = AnimationFactory.scaleYAnimator(this, 0.0f, 0.8f, 123L, interpolators[1]);
        array[1] = AnimationFactory.scaleYAnimator(this, 0.8f, 0.0f, 205L, interpolators[1]);
        set2.playSequentially(array);
        set2.setStartDelay(451L);
        this.appearAnimator = set2;
        final AnimatorSet set3 = new AnimatorSet();
        set3.play(AnimationFactory.translationAnimator(this, 0.0f, DimensionUtils.getBaseDimension(context), 205L, interpolators[1]));
        // The move waits 574 ms, so it begins after the appear pulse would have ended at 779 ms
        // only if both start together; the two delays are counted separately.
        set3.setStartDelay(574L);
        this.selectedAnimator = set3;
        final AnimatorSet set4 = new AnimatorSet();
        final Animator[] array2 = new Animator[2];
        array2[0] = AnimationFactory.scaleYAnimator(this, 0.0f, 0.8f, 205L, interpolators[1]);
        // Disappearing mirrors appearing with the two step durations swapped: up in 205 ms, down
        // in 123 ms, after 164 ms.
        array2[1] = AnimationFactory.scaleYAnimator(this, 0.8f, 0.0f, 123L, interpolators[1]);
        set4.playSequentially(array2);
        set4.setStartDelay(164L);
        this.disappearAnimator = set4;
        final AnimatorSet set5 = new AnimatorSet();
        // Starts from three fifths of the base dimension, for example 60 for a base of 100, and
        // returns to 0 in 82 ms after a 164 ms delay.
        set5.play(AnimationFactory.translationAnimator(this, DimensionUtils.getBaseDimension(context) * 3 / 5, 0.0f, 82L, interpolators[1]));
        set5.setStartDelay(164L);
        this.deselectedAnimator = set5;
    }

    @Override
    public final float getDimension(Context context) {
        // Reports the base dimension, the end point of the selected translation.
        return DimensionUtils.getBaseDimension(context);
    }

    public AnimatorSet getDeselectAnimator() {
        return (AnimatorSet) this.deselectAnimatorLazy.getValue();
    }

    public AnimatorSet getSelectAnimator() {
        return (AnimatorSet) this.selectAnimatorLazy.getValue();
    }
}
