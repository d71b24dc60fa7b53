package app.core3;

/** Range checks on plain ints. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** value limited to min..max (both inclusive); an empty range (max below min) throws. */
    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
