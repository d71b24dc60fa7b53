package app.geometry;

/**
 * Arithmetic on points packed into one long: the x float's bits in the high 32 bits, the y float's
 * bits in the low 32 bits.
 */
public final class TimeMath {
    private TimeMath() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static float getX(long point) {
        return Float.intBitsToFloat((int) (point >>> 32));
    }

    public static float getY(long point) {
        return Float.intBitsToFloat((int) (point & 0xffffffffL));
    }

    /** Point a minus point b, axis by axis. */
    public static long minus(long a, long b) {
        return pack(getX(a) - getX(b), getY(a) - getY(b));
    }

    /** Point a plus point b, axis by axis. */
    public static long plus(long a, long b) {
        return pack(getX(a) + getX(b), getY(a) + getY(b));
    }
}
