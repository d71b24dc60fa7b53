/*
 * Draws a stored path stretched to fill the current bounds and hit-tests it by its sample points.
 * drawRotated sets matrix to map the path's construction-time bounds onto the current bounds, and
 * contains maps points through that same matrix. A hit test therefore uses the transform from the
 * latest draw, or the identity before any draw.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import annotation.ui.ShapeBounds;

import app.geometry.DrawUtils;

/**
 * Shape that has custom path and the size.
 */
public final class PathShape extends RotatedRectShape {
    public final Path path2;
    public final Paint paint;
    public final List points;

    public final RectF bounds;
    public final Matrix matrix;

    /**
     * The paint is copied, so later changes to the caller's Paint don't show here. The path and
     * points are kept by reference, and bounds is measured only here.
     */
    public PathShape(Path path, float strokeWidth, Paint paint, ArrayList points) {
        super(paint.getColor(), strokeWidth, 0);
        this.path2 = path;
        this.paint = new Paint(paint);
        this.points = points;
        this.bounds = new RectF();
        this.path2.computeBounds(this.bounds, true);
        this.matrix = new Matrix();
    }

    @Override
    public final void drawControls(Canvas canvas, PointF ptA, PointF ptB, PointF ptC, PointF ptD) {
        Paint paint = this.shadowPaint;
        DrawUtils.drawLine(canvas, ptA, ptB, paint);
        DrawUtils.drawLine(canvas, ptA, ptD, paint);
        DrawUtils.drawLine(canvas, ptB, ptC, paint);
        DrawUtils.drawLine(canvas, ptC, ptD, paint);
    }

    @Override
    public final void drawRotated(Canvas canvas, ShapeBounds bounds, ShapeBounds paintBounds) {
        Matrix m = this.matrix;
        m.reset();
        Path p = new Path(this.path2);
        // FILL scales each axis separately: path bounds of 50 by 20 drawn into 100 by 100 scale x
        // by 2 and y by 5. The path is copied first so that path2 stays untransformed.
        RectF r = new RectF(bounds);
        m.setRectToRect(this.bounds, r, Matrix.ScaleToFit.FILL);
        p.transform(m);
        canvas.drawPath(p, paint);
    }

    @Override
    public final void fitTo(ShapeBounds bounds, ShapeBounds paintBounds, boolean flag) {
        // Sizes within 1 unit on both axes are copied; otherwise paintBounds is scaled uniformly
        // about its center by the larger ratio. Example: bounds 200x100 and paintBounds 100x100
        // give ratios 2 and 1, so paintBounds becomes 200x200 around the same center.
        if (Math.abs(paintBounds.width() - bounds.width()) < 1f && Math.abs(paintBounds.height() - bounds.height()) < 1f) {
            paintBounds.copyFrom(bounds);
        } else {
            float pR = Math.max(bounds.width() / paintBounds.width(), bounds.height() / paintBounds.height());
            Matrix matrix = new Matrix();
            matrix.postScale(pR, pR, paintBounds.centerX(), paintBounds.centerY());
            matrix.mapRect(paintBounds);
        }
    }

    @Override
    public final boolean contains(PointF ptTouch, ShapeBounds paintBounds) {
        // A touch hits when any mapped point lies within 50 units of it on each axis. Each element
        // of points must be a PointF, or the cast throws ClassCastException.
        RectF hitBounds = new RectF(ptTouch.x - 50f, ptTouch.y - 50f, ptTouch.x + 50f, ptTouch.y + 50f);
        for (Object obj : points) {
            PointF ptPath = (PointF) obj;
            float[] ptsPath = {ptPath.x, ptPath.y};
            float[] dst = new float[2];
            matrix.mapPoints(dst, ptsPath);

            if (hitBounds.contains(dst[0], dst[1])) {
                return true;
            }
        }

        return false;
    }
}
