package app.units;

import unit.ReceiptsLoadCallback;

/**
 * The unit type of a packed text size (unit.PackedTextUnit): 1L shl 32 is Sp, 2L shl 32 is Em,
 * 0 is unspecified.
 */
public final class UnitType {
    public static final long UNSPECIFIED = 0L;
    public static final long SP = 1L << 32;
    public static final long EM = 2L << 32;

    private UnitType() {
    }

    public static boolean equalsType(long type, long other) {
        return ReceiptsLoadCallback.isSameType(type, other);
    }
}
