/*
 * An image view for a navigation bubble that starts at zero scale and keeps one animator set per
 * state. Appearing grows it to full size in 287 ms. Selecting moves it to the view dimension and
 * then to the base dimension (287 ms, then 123 ms). Disappearing shrinks it in 123 ms, and
 * deselecting plays the selected path in reverse over the same 410 ms. The select and deselect
 * sets come from LazyValue wrappers given a CircleAnimatorInitializer and are read through the two
 * getters.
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
import bubble.CircleAnimatorInitializer;

public final class CircleView extends AppCompatImageView implements BubbleView {
    public final LazyValue deselectAnimatorLazy;
    public final AnimatorSet appearAnimator;
    public final AnimatorSet selectedAnimator;
    public final LazyValue selectAnimatorLazy;
    public final AnimatorSet disappearAnimator;
    public final AnimatorSet deselectedAnimator;

    public CircleView(Context context, AttributeSet set) {
        super(context, set, 0);
        // Scale 0 equals the appear animator's start value, so growing begins from nothing rather
        // than jumping.
        this.setScaleY(0.0f);
        this.setScaleX(0.0f);
        this.selectAnimatorLazy = new LazyValue(new CircleAnimatorInitializer(this, 1));
        this.deselectAnimatorLazy = new LazyValue(new CircleAnimatorInitializer(this, 0));
        final AnimatorSet set2 = new AnimatorSet();
        final Animator[] animators = new Animator[1];
        final Interpolator[] interpolators = Interpolators.interpolators;
        animators[0] = AnimationFactory.scaleAnimator(this, 0.0f, 1.0f, 287L, interpolators[0]);
        set2.playSequentially(animators);
        this.appearAnimator = set2;
        final AnimatorSet set3 = new AnimatorSet();
        final Animator[] array2 = new Animator[2];
        array2[0] = AnimationFactory.translationAnimator(this, 0.0f, DimensionUtils.getViewDimension(this, context), 287L, interpolators[0]);
        // The second step starts where the first ended, so the move has no jump in the middle.
        array2[1] = AnimationFactory.translationAnimator(this, DimensionUtils.getViewDimension(this, context), DimensionUtils.getBaseDimension(context), 123L, interpolators[4]);
        set3.playSequentially(array2);
        this.selectedAnimator = set3;
        final AnimatorSet set4 = new AnimatorSet();
        final Animator[] array3 = new Animator[1];
        array3[0] = AnimationFactory.scaleAnimator(this, 1.0f, 0.0f, 123L, interpolators[1]);
        set4.playSequentially(array3);
        this.disappearAnimator = set4;
        final AnimatorSet set5 = new AnimatorSet();
        final Animator[] array4 = new Animator[2];
        // This is the selected path in reverse: back from the base dimension to the view
        // dimension, then to 0.
        array4[0] = AnimationFactory.translationAnimator(this, DimensionUtils.getBaseDimension(context), DimensionUtils.getViewDimension(this, context), 123L, interpolators[4]);
        array4[1] = AnimationFactory.translationAnimator(this, DimensionUtils.getViewDimension(this, context), 0.0f, 287L, interpolators[0]);
        set5.playSequentially(array4);
        this.deselectedAnimator = set5;
    }

    @Override
    public final float getDimension(Context context) {
        // Reports the base dimension, which is also the end position of the selected move.
        return DimensionUtils.getBaseDimension(context);
    }

    public AnimatorSet getDeselectAnimator() {
        return (AnimatorSet) this.deselectAnimatorLazy.getValue();
    }

    public AnimatorSet getSelectAnimator() {
        return (AnimatorSet) this.selectAnimatorLazy.getValue();
    }
}
