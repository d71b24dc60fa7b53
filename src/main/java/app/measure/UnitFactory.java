package app.measure;

/**
 * Packs a text size: the unit type (see app.units.UnitType) in the high bits and the float
 * value's bits in the low 32 bits, as unit.PackedTextUnit reads them back.
 */
public final class UnitFactory {
    private UnitFactory() {
    }

    public static long create(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
