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
}
