package app.migration;

/** Numeric helpers for sizing hashed and array-backed collections. */
public final class CompactHashing {
    private CompactHashing() {
    }

    /** The int nearest to value: values past the int range give Integer.MAX_VALUE or MIN_VALUE. */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /** The country entry stored as json (see CountryEntry), or null when absent or unreadable. */
    public static Object fromJson(String json) {
        return country.CountryEntry.fromJson(json);
    }
}
