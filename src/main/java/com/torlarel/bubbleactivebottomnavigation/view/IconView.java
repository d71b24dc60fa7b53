package com.torlarel.bubbleactivebottomnavigation.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import annotation.ui.AnimationCallback;
import bubble.BubbleView;
import util.DimensionUtils;
import widgets.TintHelper;

/**
 * The icon of a bottom-navigation item. Selecting it tints the icon with selectColor, deselecting
 * with deselectColor; each colour change first cancels the other one, so a quick reselect never
 * ends in the wrong colour. Both colours should be set before the item is selected.
 */
public final class IconView extends AppCompatImageView implements BubbleView {
    public int selectColor;
    public int deselectColor;
    /** Applies the select colour (its start is handled by AnimationCallback). */
    private final AnimatorSet selectColorAnimator;
    /** Applies the deselect colour. */
    private final AnimatorSet deselectColorAnimator;

    public IconView(Context context, AttributeSet set) {
        super(context, set, 0);
        // The colour changes are timed like the title's text colour: the select colour comes in
        // once the circle has appeared, the deselect colour as it goes.
        this.selectColorAnimator = new AnimatorSet();
        this.selectColorAnimator.play(ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(123L));
        this.selectColorAnimator.setStartDelay(287L);
        this.selectColorAnimator.addListener(new AnimationCallback(2, this));
        this.deselectColorAnimator = new AnimatorSet();
        this.deselectColorAnimator.play(ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(123L));
        this.deselectColorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                selectColorAnimator.cancel();
                TintHelper.setTint(deselectColor, IconView.this);
            }
        });
    }

    /**
     * Lets code outside the class reach the deselect colour animator (the select colour's start
     * cancels it).
     */
    public static final AnimatorSet getDeselectColorAnimator(IconView iconView) {
        return iconView.deselectColorAnimator;
    }

    @Override
    public final float getDimension(Context context) {
        // Uses the same base dimension as the circle, rectangle and title views.
        return DimensionUtils.getBaseDimension(context);
    }

    /** Tints the icon with the select colour, after the circle has appeared. */
    public final void select() {
        deselectColorAnimator.cancel();
        selectColorAnimator.start();
    }

    /** Tints the icon with the deselect colour. */
    public final void deselect() {
        selectColorAnimator.cancel();
        deselectColorAnimator.start();
    }

    public final int getSelectColor() {
        return selectColor;
    }

    public final int getDeselectColor() {
        return deselectColor;
    }

    public final void setSelectColor(int color) {
        selectColor = color;
    }

    public final void setDeselectColor(int color) {
        deselectColor = color;
        TintHelper.setTint(color, this);
    }
}
