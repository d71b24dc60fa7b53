/*
 * A bottom navigation bar that paints a pill-shaped indicator with a white circular outline behind
 * the items, and slides it to an item when that item is selected. The view registers itself as the
 * superclass's item-selected listener and keeps the caller's own listener in itemSelectedListener.
 * A selection the caller does not reject reaches animateIndicatorTo, which plays a scale animator
 * and a translation animator together in the shared animatorSet. Both animators' update listeners
 * are handed this view and the target item view. dispatchDraw paints indicatorBounds before the
 * item views, a DispatchTask is queued for the first pre-draw after attach, and detaching ends the
 * running set.
 */
package com.torlarel.app.customView;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.good2go.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.core.math.MathUtils;

import app.screenrecord.DispatchTask;

import app.ui.widget.BubbleUpdateListener;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;

import app.view.ViewOffsetUpdateListener;
import androidx.core.view.OneShotPreDrawListener;

import androidx.core.content.ContextCompat;

public final class BottomNavigationBubbleAbove extends BottomNavigationView implements OnItemSelectedListener {
    /**
     * Only read in this class: its centre is the start point for animateIndicatorTo, and
     * dispatchDraw paints it.
     */
    public final RectF indicatorBounds;
    public final Paint indicatorPaint;
    public final Paint strokePaint;
    /**
     * Never null, because it is set in the constructor and every later assignment is a new set.
     * Each animateIndicatorTo call cancels the previous set before replacing it, so at most one
     * indicator animation runs from here.
     */
    public AnimatorSet animatorSet;
    /**
     * Holds the caller's listener. The overridden setter stores it here instead of displacing this
     * view as the superclass's listener.
     */
    public OnItemSelectedListener itemSelectedListener;
    public final float cornerRadius;
    public final float itemPadding;
    public static final int DEFAULT_FLAG = 0;
    public final float basePadding;
    public final float bubbleHalfWidth;
    public final float arcStep;
    public final float bubbleHalfHeight;
    public final float arcOffset;
    public final float arcSpan;
    public final android.graphics.PointF curvePointOne, curvePointTwo, curvePointThree, curvePointFour;
    public final android.graphics.PointF curvePointFive, curvePointSix, curvePointSeven, curvePointEight;
    public final android.graphics.Path bubblePath;
    public final Paint fillPaint;

    public BottomNavigationBubbleAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
        animatorSet = new AnimatorSet();
        indicatorBounds = new RectF();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.RT_PRIMARY));
        indicatorPaint = paint;

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5f);
        this.strokePaint = strokePaint;

        getResources().getDimension(R.dimen.padding_5dp);
        cornerRadius = getResources().getDimension(R.dimen.radius_2dp);
        itemPadding = getResources().getDimension(R.dimen.padding_10dp);
        // Goes straight to the superclass, because the overridden setOnItemSelectedListener only
        // stores the listener and would never register this view.
        super.setOnItemSelectedListener(this);
        setBackgroundColor(Color.TRANSPARENT);

        basePadding = getResources().getDimension(R.dimen.padding_10dp);
        // Values derived from basePadding, e.g. with basePadding 12px: both half sizes are 18,
        // arcStep is 2, arcOffset is 3 and arcSpan is 36.
        bubbleHalfWidth = basePadding + (basePadding / 2);
        arcStep = basePadding / 6;
        bubbleHalfHeight = basePadding + (basePadding / 2);
        arcOffset = basePadding / 4;
        arcSpan = basePadding * 3;
        curvePointOne = new PointF();
        curvePointTwo = new PointF();
        curvePointThree = new PointF();
        curvePointFour = new PointF();
        curvePointFive = new PointF();
        curvePointSix = new PointF();
        curvePointSeven = new PointF();
        curvePointEight = new PointF();
        bubblePath = new Path();
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.WHITE);
        this.fillPaint = fillPaint;
    }

    /**
     * Moves the indicator from its current centre to the item view with the given id. It does
     * nothing before layout. The running set is cancelled before the id is looked up, so an id
     * with no matching view still stops the current animation but starts no new one.
     */
    public final void animateIndicatorTo(final int itemId, final boolean animated) {
        if (!isLaidOut()) {
            return;
        }

        final float initialWidth;
        AnimatorSet set = animatorSet;
        set.cancel();
        set.removeAllListeners();

        View target = BottomNavigationBubbleAbove.this.findViewById(itemId);

        if (target == null) {
            return;
        }

        initialWidth = indicatorBounds.centerX();

        // The scale starts at the current indicator width measured in itemPadding units (60px wide
        // with 30px padding gives 2), overshoots to 2, and settles at 1.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(
                indicatorBounds.width() / itemPadding,
                2f,
                1f);
        scaleAnim.addUpdateListener(new BubbleUpdateListener(BottomNavigationBubbleAbove.this, initialWidth, target));
        scaleAnim.setInterpolator(new LinearOutSlowInInterpolator());
        // Longer travel takes longer, between 300 and 600 ms
        scaleAnim.setDuration(animated
                ? (long) (MathUtils.clamp(Math.abs(initialWidth - (target.getLeft() + (target.getWidth() / 2f))) / getWidth(), 0f, 1f) * 300f + 300f)
                : 0);

        // Runs from the indicator's current left edge (centre minus half the target width, using
        // integer division, so a 101px item gives 50) to the target's left edge.
        ValueAnimator transAnim = ValueAnimator.ofFloat(
                initialWidth - (target.getWidth() / 2),
                target.getLeft());
        transAnim.addUpdateListener(new ViewOffsetUpdateListener(BottomNavigationBubbleAbove.this, target, 1));
        transAnim.setInterpolator(new LinearOutSlowInInterpolator());
        // This uses the same formula as scaleAnim, so both animators finish together. For example,
        // 540px of travel on a 1080px bar gives 0.5 and 450 ms, travel of the full width or more
        // is clamped to 600 ms, and animated=false gives 0.
        transAnim.setDuration(animated
                ? (long) (MathUtils.clamp(Math.abs(initialWidth - (target.getLeft() + (target.getWidth() / 2f))) / getWidth(), 0f, 1f) * 300f + 300f)
                : 0);


        // A fresh set replaces the cancelled one and is stored so that the next call, or a detach,
        // can stop it.
        set = new AnimatorSet();
        set.playTogether(scaleAnim, transAnim);
        set.start();
        this.animatorSet = set;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // OneShotPreDrawListener runs the DispatchTask (built with this view twice and the value
        // 16) once, just before the first draw after attach, and then removes itself.
        OneShotPreDrawListener.add(BottomNavigationBubbleAbove.this, new DispatchTask(BottomNavigationBubbleAbove.this,BottomNavigationBubbleAbove.this,16));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(bubblePath, fillPaint);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {


        if (isLaidOut()) {
            float x = indicatorBounds.centerX();
            float y = indicatorBounds.centerY();
            // This local, not the cornerRadius field, sets the rounding: half the height, so a
            // 40px-tall rectangle gets fully round ends and a circle of diameter 40 centred on it.
            float cornerRadius = indicatorBounds.height() / 2f;

            // Draw the pill-shaped background
            canvas.drawRoundRect(indicatorBounds, cornerRadius, cornerRadius, indicatorPaint);

            // Draw the circular outline on top
            canvas.drawCircle(x, y, cornerRadius, strokePaint);
        }
        // The superclass is called after the indicator so that icons and labels paint over it.
        super.dispatchDraw(canvas);
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AnimatorSet set = animatorSet;
        // end(), unlike cancel(), jumps the animators to their final values before the listeners
        // are removed.
        set.end();
        set.removeAllListeners();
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

    /**
     * The new colour shows on the next draw; this method does not request one.
     */
    public final void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
    }
}
