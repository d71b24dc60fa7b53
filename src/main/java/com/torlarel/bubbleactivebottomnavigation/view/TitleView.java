/*
 * A text view for a navigation item's title that implements BubbleView through four sets held in
 * LazyValue wrappers: a move for selecting, a move for deselecting, and a text-color change for
 * each direction. TitleAnimatorInitializer builds each set and is told which one by the number
 * passed along with the view. The two colors are plain int fields read and written through their
 * accessors, and they stay 0 until set.
 */
package com.torlarel.bubbleactivebottomnavigation.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;

import lazy.LazyValue;

import util.DimensionUtils;
import util.AnimationFactory;

import animation.Interpolators;

import bubble.BubbleView;
import bubble.TitleAnimatorInitializer;

import transition.TransitionListener;

public final class TitleView extends AppCompatTextView implements BubbleView {
    /**
     * Stays 0 until setDeselectColor is called.
     */
    public int deselectColor;
    public final LazyValue deselectAnimatorLazy;
    /**
     * Stays 0 until setSelectColor is called.
     */
    public int selectColor;
    public final LazyValue selectTextColorAnimatorLazy;
    public final LazyValue deselectTextColorAnimatorLazy;
    public final LazyValue selectAnimatorLazy;

    public TitleView(Context context, AttributeSet set) {
        super(context, set, 0);
        // Numbers 2 and 0 pick the move sets; numbers 3 and 1 further down pick the color sets.
        this.selectAnimatorLazy = new LazyValue(new TitleAnimatorInitializer(this, 2));
        this.deselectAnimatorLazy = new LazyValue(new TitleAnimatorInitializer(this, 0));
        final AnimatorSet set2 = new AnimatorSet();
        final Animator[] array = new Animator[2];
        final Interpolator[] interpolators = Interpolators.interpolators;
        array[0] = AnimationFactory.translationAnimator(this, 0.0f, DimensionUtils.getViewDimension(this, context), 287L, interpolators[0]);
        array[1] = AnimationFactory.translationAnimator(this, DimensionUtils.getViewDimension(this, context), DimensionUtils.getBaseDimension(context), 123L, interpolators[4]);
        set2.playSequentially(array);
        set2.setStartDelay(451L);
        final AnimatorSet set3 = new AnimatorSet();
        set3.play(AnimationFactory.progressAnimator(this, 0.0f, 1.0f, new TransitionListener()));
        set3.setStartDelay(574L);
        this.selectTextColorAnimatorLazy = new LazyValue(new TitleAnimatorInitializer(this, 3));
        final AnimatorSet set4 = new AnimatorSet();
        final Animator[] array2 = new Animator[2];
        array2[0] = AnimationFactory.translationAnimator(this, DimensionUtils.getBaseDimension(context), DimensionUtils.getViewDimension(this, context), 123L, interpolators[4]);
        array2[1] = AnimationFactory.translationAnimator(this, DimensionUtils.getViewDimension(this, context), 0.0f, 451L, interpolators[0]);
        set4.playSequentially(array2);
        set4.setStartDelay(164L);
        final AnimatorSet set5 = new AnimatorSet();
        set5.play(AnimationFactory.progressAnimator(this, 1.0f, 0.0f, new TransitionListener()));
        set5.setStartDelay(287L);
        this.deselectTextColorAnimatorLazy = new LazyValue(new TitleAnimatorInitializer(this, 1));
    }

    /**
     * A public static route to the private getter, so code outside this class can reach the
     * deselect color set.
     */
    public static final AnimatorSet access$getDeselectTextColorSet(final TitleView titleView) {
        return titleView.getDeselectTextColorAnimator();
    }

    /**
     * The same route for the select color set.
     */
    public static final AnimatorSet access$getSelectTextColorSet(final TitleView titleView) {
        return titleView.getSelectTextColorAnimator();
    }

    @Override
    public final float getDimension(Context context) {
        // Reports the base dimension, the point where the selection move ends.
        return DimensionUtils.getBaseDimension(context);
    }

    public AnimatorSet getDeselectAnimator() {
        return (AnimatorSet) this.deselectAnimatorLazy.getValue();
    }

    public AnimatorSet getSelectAnimator() {
        return (AnimatorSet) this.selectAnimatorLazy.getValue();
    }

    private final AnimatorSet getDeselectTextColorAnimator() {
        return (AnimatorSet) this.deselectTextColorAnimatorLazy.getValue();
    }

    private final AnimatorSet getSelectTextColorAnimator() {
        return (AnimatorSet) this.selectTextColorAnimatorLazy.getValue();
    }

    public final int getDeselectColor() {
        return deselectColor;
    }

    public final int getSelectColor() {
        return selectColor;
    }

    public final void setDeselectColor(int color) {
        deselectColor = color;
    }

    public final void setSelectColor(int color) {
        selectColor = color;
    }
}
