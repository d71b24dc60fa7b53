/*
 * Draws a straight stroke from start to end, with a two-stroke head at end when label is "arrow".
 * computeBounds records in a ShapeBounds which side each endpoint sits on, and drawRotated later
 * reads those side flags to snap start and end onto the moved or resized bounds before stroking
 * buildPath's result. drawRotated rewrites the start and end objects in place, and drawHandles
 * gives the handles those same instances, so the handles follow the line. contains calls
 * computeBounds first, so a hit test also refreshes the side flags.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import annotation.ui.HorizontalSide;
import annotation.ui.ShapeBounds;
import annotation.ui.VerticalSide;

import app.geometry.DrawUtils;
import app.task.MultiTypeHolder;

public final class ArrowLine extends BaseShape {
    public PointF end;
    public float headSize;
    public PointF start;
    public String label;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint, not the base class's, strokes the line and
     * supplies the handle color.
     */
    public final Paint paint = new Paint(1);

    public ArrowLine(PointF start, PointF end, int color, float strokeWidth) {
        super(color, strokeWidth);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // The points are stored by reference, so drawRotated's writes to them also change the
        // caller's PointF objects.
        this.start = start;
        this.end = end;
    }

    @Override
    public final void drawRotated(Canvas canvas, ShapeBounds imageBounds, ShapeBounds canvasBounds) {
        // Each endpoint coordinate moves to the bounds edge named by its side flag, and a flag
        // matching neither side leaves that coordinate as it was. Example: start (0,0) and end
        // (100,50) were recorded as LEFT/TOP and RIGHT/BOTTOM, so after translate by (10,10) start
        // becomes (10,10) and end becomes (110,60).
        HorizontalSide horizontalSide = imageBounds.startHorizontal;
        HorizontalSide horizontalSide2 = HorizontalSide.RIGHT;
        if (horizontalSide == horizontalSide2) {
            this.start.x = imageBounds.right;
        } else if (horizontalSide == HorizontalSide.LEFT) {
            this.start.x = imageBounds.left;
        }
        VerticalSide verticalSide = imageBounds.startVertical;
        VerticalSide verticalSide2 = VerticalSide.TOP;
        if (verticalSide == verticalSide2) {
            this.start.y = imageBounds.top;
        } else if (verticalSide == VerticalSide.BOTTOM) {
            this.start.y = imageBounds.bottom;
        }
        if (imageBounds.endHorizontal == horizontalSide2) {
            this.end.x = imageBounds.right;
        } else if (imageBounds.endHorizontal == HorizontalSide.LEFT) {
            this.end.x = imageBounds.left;
        }
        if (imageBounds.endVertical == verticalSide2) {
            this.end.y = imageBounds.top;
        } else if (imageBounds.endVertical == VerticalSide.BOTTOM) {
            this.end.y = imageBounds.bottom;
        }
        Path path = buildPath(imageBounds);
        canvas.drawPath(path, this.paint);
    }

    @Override
    public final void translate(ShapeBounds imageBounds, ShapeBounds moveBounds, int dx, int dy) {
        // The offsets are added to moveBounds, not to imageBounds, so dx and dy are totals
        // measured from moveBounds rather than increments.
        imageBounds.left = moveBounds.left + ((float) dx);
        imageBounds.top = moveBounds.top + ((float) dy);
        imageBounds.right = moveBounds.right + ((float) dx);
        imageBounds.bottom = moveBounds.bottom + ((float) dy);
    }

    @Override
    public final void fitTo(ShapeBounds bounds, ShapeBounds canvasBounds, boolean flag) {
        canvasBounds.copyFrom(bounds);
    }

    @Override
    public final boolean contains(PointF ptTouch, ShapeBounds canvasBounds) {
        computeBounds(canvasBounds);

        // The four corners lie 60 units to either side of the line at start and at end, at angles
        // 90 and 270 past its direction. Together they form a band about 120 wide around the
        // segment for the hit test.
        float angleBase = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        PointF pta = DrawUtils.pointAt(60.0f, 90.0f + angleBase, start);
        PointF ptb = DrawUtils.pointAt(60.0f, angleBase + 270.0f, start);
        PointF ptc = DrawUtils.pointAt(60.0f, angleBase + 270.0f, end);
        PointF ptd = DrawUtils.pointAt(60.0f, angleBase + 90.0f, end);
        Region region = new Region();
        RectF rectF = new RectF();

        Path path = new Path();
        path.moveTo(pta.x, pta.y);
        path.lineTo(ptb.x, ptb.y);
        path.lineTo(ptc.x, ptc.y);
        path.lineTo(ptd.x, ptd.y);
        path.close();

        // Region.setPath needs a clip region, so the path's own bounds, truncated to int, serve as
        // the clip and keep the whole band. The touch point is also truncated to int before the
        // test.
        path.computeBounds(rectF, true);
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return region.contains((int) ptTouch.x, (int) ptTouch.y);
    }

    @Override
    public final void drawControls(Canvas canvas, PointF ptA, PointF ptB, PointF ptC, PointF ptD) {
    }

    @Override
    public final void drawHandles(Canvas canvas, ShapeBounds bounds, MultiTypeHolder[] handles) {
        int color = this.paint.getColor();

        // The handles array needs at least two entries: index 0 follows start and index 1 follows
        // end, both in the line's paint color.
        handles[0].secondary = this.start;
        handles[1].secondary = this.end;
        for (int i = 0; i < 2; i++) {
            handles[i].count = color;
            handles[i].drawHandle(canvas);
        }
    }

    @Override
    public final Path buildPath(ShapeBounds bounds) {
        Path path = new Path();
        float angleBase = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        // The head points come from DrawUtils.pointAt with 60 and angles 225 and 135 degrees past
        // the line direction, measured from end.
        PointF ptA = DrawUtils.pointAt(60.0f, 225.0f + angleBase, end);
        PointF ptB = DrawUtils.pointAt(60.0f, angleBase + 135.0f, end);
        path.moveTo(this.start.x, this.start.y);
        // The main stroke ends at end offset by one unit on both axes, while the head strokes meet
        // at end itself.
        path.lineTo(this.end.x + 1.0f, this.end.y + 1.0f);
        if ("arrow".equals(this.label)) {
            path.moveTo(ptA.x, ptA.y);
            path.lineTo(this.end.x, this.end.y);
            path.lineTo(ptB.x, ptB.y);
        }
        return path;
    }

    /**
     * Orders the endpoints into left/right and top/bottom and records which side each endpoint
     * occupies; equal x or y values take the else branch and mark start RIGHT or BOTTOM. Example:
     * start (100,50) and end (0,0) give left 0, right 100, top 0, bottom 50, with start
     * RIGHT/BOTTOM and end LEFT/TOP.
     */
    public final void computeBounds(ShapeBounds bounds) {
        if (this.start.x < this.end.x) {
            bounds.left = this.start.x;
            bounds.right = this.end.x;
            bounds.startHorizontal = HorizontalSide.LEFT;
            bounds.endHorizontal = HorizontalSide.RIGHT;
        } else {
            bounds.left = this.end.x;
            bounds.right = this.start.x;
            bounds.startHorizontal = HorizontalSide.RIGHT;
            bounds.endHorizontal = HorizontalSide.LEFT;
        }
        if (this.start.y < this.end.y) {
            bounds.top = this.start.y;
            bounds.bottom = this.end.y;
            bounds.startVertical = VerticalSide.TOP;
            bounds.endVertical = VerticalSide.BOTTOM;
            return;
        }
        bounds.top = this.end.y;
        bounds.bottom = this.start.y;
        bounds.startVertical = VerticalSide.BOTTOM;
        bounds.endVertical = VerticalSide.TOP;
    }
}
