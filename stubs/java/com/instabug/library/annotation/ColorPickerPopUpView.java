// Stand-in for the Instabug SDK's colour picker of the annotation screen
// (com.instabug.library.annotation), which no registry serves: a row of colour swatches
// (annotation.ui.CheckCircle), one selected, read by annotation.ui.ColorPickerAccessibilityHelper.
package com.instabug.library.annotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import annotation.ui.CheckCircle;

public class ColorPickerPopUpView extends View {
    /** Swatch colours, in the order of the colour names string array. */
    public static final int[] COLORS = {Color.RED, Color.parseColor("#FF1D82DC"), Color.parseColor("#FF4CAF50"),
            Color.parseColor("#FFFFC107"), Color.BLACK};

    private final List<CheckCircle> circles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int color, int index);
    }

    public ColorPickerPopUpView(Context context) {
        this(context, null);
    }

    public ColorPickerPopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int color : COLORS) {
            CheckCircle circle = new CheckCircle();
            circle.color = color;
            circle.bounds = new RectF();
            circles.add(circle);
        }
        circles.get(0).selected = true;
    }

    public List<CheckCircle> getCheckCircleColorList() {
        return circles;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        for (CheckCircle circle : circles) {
            if (circle.selected) {
                return circle.color;
            }
        }
        return COLORS[0];
    }

    /** Selects the swatch at index and tells the listener. */
    public void select(int index) {
        for (int i = 0; i < circles.size(); i++) {
            circles.get(i).selected = i == index;
        }
        invalidate();
        if (listener != null) {
            listener.onColorSelected(circles.get(index).color, index);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float slice = (float) width / circles.size();
        float radius = Math.min(slice, height) * 0.35f;
        for (int i = 0; i < circles.size(); i++) {
            float cx = slice * i + slice / 2.0f;
            float cy = height / 2.0f;
            circles.get(i).bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CheckCircle circle : circles) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.color);
            canvas.drawOval(circle.bounds, paint);
            if (circle.selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4.0f);
                paint.setColor(Color.WHITE);
                RectF inner = new RectF(circle.bounds);
                inner.inset(6.0f, 6.0f);
                canvas.drawOval(inner, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int index = Math.min((int) (event.getX() / ((float) getWidth() / circles.size())), circles.size() - 1);
            select(Math.max(index, 0));
            performClick();
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
