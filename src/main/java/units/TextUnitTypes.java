package units;

/** Compose text unit types (packed in bits 32 to 39 of a text unit): unspecified, sp, em. */
public final class TextUnitTypes {
    public static final long UNSPECIFIED = 0L;
    public static final long SP = 4294967296L;
    public static final long EM = 8589934592L;

    private TextUnitTypes() {
    }

    /** Whether two packed types are the same type. */
    public static boolean matches(long type, long other) {
        return type == other;
    }
}
