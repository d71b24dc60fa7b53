// Stand-in for the CircularProgressBar widget of com.mikhaellopez:circularprogressbar (not on this build's
// class path): a plain View that keeps the progress, maximum and colours the app sets, and draws the arc.
package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private float progress;
    private float progressMax = 100f;
    private int progressBarColor = 0xFF000000;
    private int backgroundProgressBarColor = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressBar(Context context) { this(context, null); }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public float getProgress() { return progress; }
    public void setProgress(float progress) {
        this.progress = Math.min(progress, progressMax);
        invalidate();
    }
    public float getProgressMax() { return progressMax; }
    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax < 0 ? 100f : progressMax;
        invalidate();
    }
    public int getProgressBarColor() { return progressBarColor; }
    public void setProgressBarColor(int color) { progressBarColor = color; invalidate(); }
    public int getBackgroundProgressBarColor() { return backgroundProgressBarColor; }
    public void setBackgroundProgressBarColor(int color) { backgroundProgressBarColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(backgroundProgressBarColor);
        canvas.drawOval(oval, paint);
        paint.setColor(progressBarColor);
        canvas.drawArc(oval, -90f, 360f * progress / progressMax, false, paint);
    }
}
