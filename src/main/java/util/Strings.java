package util;

/**
 * Text helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** text followed by the value's string form ("null" for null). */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
