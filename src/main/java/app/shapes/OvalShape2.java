/*
 * Fills in RotatedRectShape's hooks for an oval. updatePath rebuilds the shared path as an oval
 * inside the box, drawShape strokes buildPath's result with strokePaint, and drawControls outlines
 * the box corners.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import annotation.ui.ShapeBounds;

import app.geometry.DrawUtils;

/**
 * Oval variant of {@link RotatedRectShape}.
 */
public final class OvalShape2 extends RotatedRectShape {
    public OvalShape2(int color, float strokeWidth, int angle) {
        super(color, strokeWidth, angle);
    }

    @Override
    public final void drawControls(Canvas canvas, PointF ptA, PointF ptB, PointF ptC, PointF ptD) {
        // Draws the box edges A-B, B-C, C-D and D-A in shadowPaint.
        Paint paint = this.shadowPaint;
        DrawUtils.drawLine(canvas, ptA, ptB, paint);
        DrawUtils.drawLine(canvas, ptA, ptD, paint);
        DrawUtils.drawLine(canvas, ptB, ptC, paint);
        DrawUtils.drawLine(canvas, ptC, ptD, paint);
    }

    @Override
    public final void drawShape(Canvas canvas, ShapeBounds bounds) {
        canvas.drawPath(buildPath(bounds), this.strokePaint);
    }

    @Override
    public final void updatePath(ShapeBounds bounds) {
        // The same Path object is reset and refilled on each call, so earlier contents never pile
        // up. Because bounds is passed to addOval, ShapeBounds is a RectF.
        Path p = this.path;
        p.reset();
        // At 0, 90 or 180 the box is axis-aligned and a plain oval fits it. Other angles approximate
        // an oval inside the rotated corners pointA to pointD with four cubic curves.
        if (this.angle == 0 || this.angle == 90 || this.angle == 180) {
            p.addOval(bounds, Path.Direction.CW);
            return;
        }

        // points
        PointF topMid = DrawUtils.midpoint(bounds.pointA, bounds.pointB);
        PointF topLeft = DrawUtils.midpoint(bounds.pointA, topMid);
        PointF topRight =  DrawUtils.midpoint(bounds.pointB, topMid);
        PointF rightTop =  DrawUtils.midpoint(bounds.pointB, bounds.pointC);
        PointF rightMid =  DrawUtils.midpoint(bounds.pointB, rightTop);
        PointF rightBottom = DrawUtils.midpoint(bounds.pointC, rightTop);
        PointF bottomMid = DrawUtils.midpoint(bounds.pointC, bounds.pointD);
        PointF bottomRight = DrawUtils.midpoint(bounds.pointC, bottomMid);
        PointF bottomLeft = DrawUtils.midpoint(bounds.pointD, bottomMid);
        PointF leftBottom = DrawUtils.midpoint(bounds.pointD, bounds.pointA);
        PointF leftMid = DrawUtils.midpoint(bounds.pointD, leftBottom);
        PointF leftTop = DrawUtils.midpoint(bounds.pointA, leftBottom);

        // 4 curves
        p.moveTo(topMid.x, topMid.y);
        p.cubicTo(topRight.x, topRight.y, rightMid.x, rightMid.y, rightTop.x, rightTop.y);
        p.cubicTo(rightBottom.x, rightBottom.y, bottomRight.x, bottomRight.y, bottomMid.x, bottomMid.y);
        p.cubicTo(bottomLeft.x, bottomLeft.y, leftMid.x, leftMid.y, leftBottom.x, leftBottom.y);
        p.cubicTo(leftTop.x, leftTop.y, topLeft.x, topLeft.y, topMid.x, topMid.y);
        p.close();
    }

}
