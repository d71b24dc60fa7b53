package app.migration;

/** Numeric helpers for sizing hashed and array-backed collections. */
public final class CompactHashing {
    private CompactHashing() {
    }

    /** The int nearest to value: values past the int range give Integer.MAX_VALUE or MIN_VALUE. */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /** The country entry stored as json (see CountryEntry), or null when absent or unreadable. */
    public static Object fromJson(String json) {
        return country.CountryEntry.fromJson(json);
    }

    /**
     * The point at distance from origin in the direction angleDegrees, as the annotation shapes
     * place their handles (see app.geometry.DrawUtils.pointAt).
     */
    public static android.graphics.PointF polarPoint(float distance, float angleDegrees, android.graphics.PointF origin) {
        return app.geometry.DrawUtils.pointAt(distance, angleDegrees, origin);
    }

    /** Rotates point in place about (centerX, centerY); see app.geometry.DrawUtils.rotatePoint. */
    public static void rotatePoint(float centerX, float centerY, float angleDegrees, android.graphics.PointF point) {
        app.geometry.DrawUtils.rotatePoint(centerX, centerY, angleDegrees, point);
    }

    /**
     * The angle, in degrees, at corner between its lines to opposite and to moved, as the rotated
     * rectangle's corner drags use it (see app.geometry.DrawUtils.angleAt).
     */
    public static double angleAt(android.graphics.PointF opposite, android.graphics.PointF corner, android.graphics.PointF moved) {
        return app.geometry.DrawUtils.angleAt(opposite, corner, moved);
    }

    /**
     * Re-places corner along the side from moved in the direction directionDegrees; see
     * app.geometry.DrawUtils.placeAlong.
     */
    public static void placeFromAngle(float angleDegrees, float directionDegrees, android.graphics.PointF moved, android.graphics.PointF corner) {
        app.geometry.DrawUtils.placeAlong(angleDegrees, directionDegrees, moved, corner);
    }
}
