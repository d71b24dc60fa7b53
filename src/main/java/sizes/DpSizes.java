package sizes;

/** Packs a dp width and height the way unit.PackedDpSize reads them back. */
public final class DpSizes {
    private DpSizes() {
    }

    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
