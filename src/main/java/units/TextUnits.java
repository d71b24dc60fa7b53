package units;

/**
 * Compose text units packed in a long, as androidx.compose.ui.unit.TextUnit packs them: the unit
 * type in bits 32 to 39 and the float value's bits in the low 32 bits.
 */
public final class TextUnits {
    private static final long UNIT_MASK = 0xFF00000000L;

    private TextUnits() {
    }

    /** The packed type of a text unit (see TextUnitTypes). */
    public static long typeOf(long packed) {
        return packed & UNIT_MASK;
    }

    /** The number of units. */
    public static float valueOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** value in sp, packed. */
    public static long sp(float value) {
        return pack(TextUnitTypes.SP, value);
    }

    /** value in em, packed. */
    public static long em(float value) {
        return pack(TextUnitTypes.EM, value);
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
