package unit;

/** A dp width and height packed in one long: the width's float bits high, the height's low. */
public final class PackedDpSize {
    /** Both sides NaN: no size given. */
    public static final long UNSPECIFIED = 0x7fc000007fc00000L;

    private PackedDpSize() {
    }

    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
