/*
 * A bottom navigation bar that paints a rounded rectangle behind the items and animates it to an
 * item when that item is selected. The superclass reports each selection to
 * onNavigationItemSelected, which consults the caller's listener and then calls
 * animateIndicatorTo. That method sizes the indicator from the bar height and the label mode, then
 * drives one ValueAnimator whose update listener receives this view, the start centre, the target
 * item and that size. dispatchDraw paints indicatorBounds with indicatorPaint before the items, a
 * DispatchTask is queued for the first pre-draw after attach, and detaching ends any running
 * animator.
 */
package com.torlarel.app.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MenuItem;
import android.view.View;

import com.good2go.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import androidx.core.math.MathUtils;

import app.screenrecord.DispatchTask;

import app.ui.widget.IndicatorUpdateListener;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;

import androidx.core.view.OneShotPreDrawListener;

import androidx.core.content.ContextCompat;

public final class BottomNavigationViewWithIndicator extends BottomNavigationView implements OnItemSelectedListener {
    /**
     * Only read in this class: animateIndicatorTo starts from its centre, and dispatchDraw paints
     * it.
     */
    public final RectF indicatorBounds = new RectF();
    public Paint indicatorPaint;
    public OnItemSelectedListener itemSelectedListener;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Kept in step with indicatorPaint's colour. The constructor sets both to RT_PRIMARY and
     * setIndicatorColor updates both.
     */
    public int indicatorColor;
    /**
     * Null whenever no animation is pending. It is cleared both when a new animation replaces it
     * and on detach.
     */
    public ValueAnimator indicatorAnimator;
    public final float cornerRadius;
    public final float labelScale;

    public BottomNavigationViewWithIndicator(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);


        indicatorColor = ContextCompat.getColor(getContext(), R.color.RT_PRIMARY);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(indicatorColor);
        indicatorPaint = paint;

        // This value is subtracted from the bar height when sizing the indicator; it is not used
        // as the drawing radius.
        cornerRadius = getResources().getDimension(R.dimen.bottom_bar_icon_background);

        // Fixed at construction: 1.55 when labels are always shown, otherwise 1.45. A later change
        // of label mode does not update it.
        labelScale = getLabelVisibilityMode() == NavigationBarView.LABEL_VISIBILITY_LABELED ? 1.55f : 1.45f;
        // Goes straight to the superclass, because the overridden setter only stores the caller's
        // listener.
        super.setOnItemSelectedListener(this);

    }

    /**
     * Update the rectangle indicator color (solid).
     */


    public final void setIndicatorColor(int color) {
        // A fresh paint replaces the old one. It carries only anti-aliasing and the colour, so no
        // other settings from the previous paint are kept.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        indicatorPaint = p;

        indicatorColor = color;
    }

    public final int getIndicatorColor() {
        return indicatorColor;
    }

    /**
     * Animates the indicator to the item view with the given id, and does nothing before layout. A
     * pending animator is cancelled before the lookup, so an id with no matching view still stops
     * it.
     */
    public final void animateIndicatorTo(final int itemId, final boolean animated) {
        if (!isLaidOut()) {
            return;
        }

        float initialWidth;
        ValueAnimator transAnim;

        transAnim = indicatorAnimator;
        if (transAnim != null) {
            transAnim.cancel();
            // Dropping the update listeners keeps the cancelled animator from calling its
            // IndicatorUpdateListener again.
            transAnim.removeAllUpdateListeners();
            indicatorAnimator = null;
        }

        View target = BottomNavigationViewWithIndicator.this.findViewById(itemId);

        if (target == null) {
            return;
        }
        initialWidth = indicatorBounds.centerX();

        // With the bar 168px tall and cornerRadius 24, the base is 144. In labelled mode that
        // gives a 96px by about 52px indicator; in other modes it gives 72 by 72.
        float indicatorWidth =
                (getHeight() - cornerRadius) / (getLabelVisibilityMode() == NavigationBarView.LABEL_VISIBILITY_LABELED ? 1.5f : 2f);
        float indicatorHeight =
                (getHeight() - cornerRadius) / (getLabelVisibilityMode() == NavigationBarView.LABEL_VISIBILITY_LABELED ? 2.75f : 2f);
        // With a single value, the animated float runs from 0 to 1.
        ValueAnimator indicatorAnim = ValueAnimator.ofFloat(1f);
        indicatorAnim.addUpdateListener(new IndicatorUpdateListener(
                BottomNavigationViewWithIndicator.this,
                initialWidth,
                target,
                indicatorWidth,
                indicatorHeight)
        );
        indicatorAnim.setInterpolator(new LinearOutSlowInInterpolator());
        // Longer travel takes longer, between 300 and 600 ms
        indicatorAnim.setDuration(
                animated ?
                        (long) (300 + (MathUtils.clamp(Math.abs(initialWidth - (target.getLeft() + (target.getWidth() / 2f))) / getWidth(), 0f, 1f) * 300)) :
                        0L
        );
        // Duration example: 270px of travel on a 1080px bar gives 0.25 and 375 ms. animated=false
        // gives 0, so the indicator jumps straight to the item.
        indicatorAnim.start();
        indicatorAnimator = indicatorAnim;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The DispatchTask (built with this view twice and the value 17) runs once, just before
        // the first draw after attach.
        OneShotPreDrawListener.add(BottomNavigationViewWithIndicator.this, new DispatchTask(BottomNavigationViewWithIndicator.this, BottomNavigationViewWithIndicator.this,17));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (isLaidOut()) {
            // Labelled mode rounds less: a 52px-tall rectangle gets a radius of about 21.7 instead
            // of 26.
            float radius =
                    getLabelVisibilityMode() == NavigationBarView.LABEL_VISIBILITY_LABELED ?
                            indicatorBounds.height() / 2.4f :
                            indicatorBounds.height() / 2f;
            canvas.drawRoundRect(indicatorBounds, radius, radius, indicatorPaint);
        }
        // The superclass draws the items after the indicator, so they appear on top.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator anim = indicatorAnimator;
        if (anim != null) {
            // end() leaves the animation at its final state before the listeners are dropped.
            anim.end();
            anim.removeAllUpdateListeners();
            indicatorAnimator = null;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        boolean handled;
        OnItemSelectedListener listener = itemSelectedListener;
        if (listener != null && !listener.onNavigationItemSelected(item)) {
            handled = false;
        } else {
            animateIndicatorTo(item.getItemId(), true);
            handled = true;
        }

        return handled;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }
}
