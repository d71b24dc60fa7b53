package sizing;

/** Packs a pixel width and height the way geometry.PackedSize reads them back. */
public final class SizeFactory {
    private SizeFactory() {
    }

    public static long createSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
