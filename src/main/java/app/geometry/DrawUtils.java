package app.geometry;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Point and line helpers for the annotation shapes.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static void drawLine(Canvas canvas, PointF from, PointF to, Paint paint) {
        canvas.drawLine(from.x, from.y, to.x, to.y, paint);
    }

    /**
     * The point halfway between a and b.
     */
    public static PointF midpoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2.0f, (a.y + b.y) / 2.0f);
    }

    /**
     * The point at distance from origin in the direction angleDegrees (0 along +x, 90 along +y,
     * the screen's downward axis).
     */
    public static PointF pointAt(float distance, float angleDegrees, PointF origin) {
        double radians = Math.toRadians(angleDegrees);
        return new PointF((float) (origin.x + distance * Math.cos(radians)),
                (float) (origin.y + distance * Math.sin(radians)));
    }

    /**
     * Rotates point in place about (centerX, centerY) by angleDegrees, in the same sense as
     * pointAt (0 along +x, 90 along +y): the corners of a shape drawn at that angle.
     */
    public static void rotatePoint(float centerX, float centerY, float angleDegrees, PointF point) {
        double radians = Math.toRadians(angleDegrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = point.x - centerX;
        float dy = point.y - centerY;
        point.set((float) (centerX + dx * cos - dy * sin), (float) (centerY + dx * sin + dy * cos));
    }

    /**
     * The angle at vertex, in degrees (0 to 180), between the lines from vertex to a and from
     * vertex to b; 0 when either line has no length.
     */
    public static double angleAt(PointF a, PointF vertex, PointF b) {
        double ax = a.x - vertex.x;
        double ay = a.y - vertex.y;
        double bx = b.x - vertex.x;
        double by = b.y - vertex.y;
        double lengths = Math.hypot(ax, ay) * Math.hypot(bx, by);
        if (lengths == 0) {
            return 0;
        }
        double cos = Math.max(-1, Math.min(1, (ax * bx + ay * by) / lengths));
        return Math.toDegrees(Math.acos(cos));
    }

    /**
     * Moves target onto the line from origin in the direction directionDegrees, at the distance
     * of target's old place from that line's foot: |origin - target| * sin(angleDegrees), where
     * angleDegrees is the angle at target between its own side and the line to origin. When a
     * rectangle's corner is dragged, this puts each neighbour corner where the dragged corner's
     * sides meet the fixed sides.
     */
    public static void placeAlong(float angleDegrees, float directionDegrees, PointF origin, PointF target) {
        double distance = Math.hypot(target.x - origin.x, target.y - origin.y) * Math.sin(Math.toRadians(angleDegrees));
        PointF placed = pointAt((float) distance, directionDegrees, origin);
        target.set(placed);
    }
}
