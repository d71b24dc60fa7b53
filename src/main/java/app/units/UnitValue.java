package app.units;

/** Packed text sizes (unit.PackedTextUnit) with a fixed meaning. */
public final class UnitValue {
    /** No size given: unspecified unit type and a NaN value. */
    public static final long UNSPECIFIED = 0x7FC00000L;

    private UnitValue() {
    }
}
