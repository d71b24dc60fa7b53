// Stand-in for the DonutProgress widget of com.github.lzyzsd:circleprogress (not on this build's class path):
// a plain View that keeps the progress, maximum and finished-stroke colour the app sets, and draws the ring.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private float progress;
    private int max = 100;
    private int finishedStrokeColor = 0xFF42A5F5;
    private int unfinishedStrokeColor = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DonutProgress(Context context) { this(context, null); }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public float getProgress() { return progress; }
    public void setProgress(float progress) {
        this.progress = progress > max ? progress % max : progress;
        invalidate();
    }
    public int getMax() { return max; }
    public void setMax(int max) { if (max > 0) { this.max = max; invalidate(); } }
    public int getFinishedStrokeColor() { return finishedStrokeColor; }
    public void setFinishedStrokeColor(int color) { finishedStrokeColor = color; invalidate(); }
    public int getUnfinishedStrokeColor() { return unfinishedStrokeColor; }
    public void setUnfinishedStrokeColor(int color) { unfinishedStrokeColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(unfinishedStrokeColor);
        canvas.drawOval(oval, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(oval, -90f, 360f * progress / max, false, paint);
    }
}
