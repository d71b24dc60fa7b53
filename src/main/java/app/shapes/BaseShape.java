/*
 * Abstract base for drawable, editable shapes: each subclass builds its outline path from a
 * ShapeBounds, draws itself and its drag handles, moves or refits its bounds and hit-tests
 * touches. The constructor sets up the two paints that every subclass inherits.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.io.Serializable;

import app.task.MultiTypeHolder;

import annotation.ui.ShapeBounds;

public abstract class BaseShape implements Serializable {
    /**
     * Anti-aliased outline paint in the caller's colour and width; round caps soften the stroke
     * ends.
     */
    public final Paint strokePaint;
    public final Paint shadowPaint;
    /**
     * Starts false on every new shape; nothing in this class reads it.
     */
    public boolean active;

    public BaseShape(int color, float strokeSize) {
        this.active = false;

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(color);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(strokeSize);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 128 of 255 gives black at roughly half opacity.
        this.shadowPaint.setColor(Color.argb(128, 0, 0, 0));
    }

    public abstract Path buildPath(ShapeBounds rect);

    public abstract void drawControls(Canvas canvas, PointF topLeft,
                                      PointF bottomRight,
                                      PointF topRight,
                                      PointF bottomLeft);

    public abstract void drawRotated(Canvas canvas, ShapeBounds pointsData, ShapeBounds boundsInner);

    public abstract void drawHandles(Canvas canvas, ShapeBounds r, MultiTypeHolder[] points);

    public abstract void translate(ShapeBounds boundsInner, ShapeBounds pointsData, int left, int top);

    public abstract void fitTo(ShapeBounds pointsData, ShapeBounds boundsInner, boolean computeRect);

    public abstract boolean contains(PointF pos, ShapeBounds boundsInner);
}
