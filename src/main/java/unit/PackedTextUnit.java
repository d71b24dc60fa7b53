package unit;

/**
 * A text size packed in a long: the unit type in bits 32-39 (1L shl 32 is Sp, 2L shl 32 is Em,
 * 0 is unspecified) and the float value's bits in the low 32 bits.
 */
public final class PackedTextUnit {
    public static final long UNIT_MASK = 0xFFL << 32;

    private PackedTextUnit() {
    }

    public static long getType(long packed) {
        return packed & UNIT_MASK;
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
