package geometry;

/**
 * A 2D position packed in one long: x's float bits high, y's low (same packing as PackedSize).
 * An instance boxes a packed value where an object is needed.
 */
public final class Offset {
    /** The origin (0, 0). */
    public static final long Zero = 0L;
    /** Both coordinates NaN: no position. */
    public static final long Unspecified = 0x7fc000007fc00000L;

    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** Both coordinates multiplied by factor. */
    public static long scale(float factor, long packed) {
        return pack(x(packed) * factor, y(packed) * factor);
    }
}
