package text;

/**
 * String building shared by messages and toString methods: a value set between a prefix (or the
 * text already in a builder) and a suffix.
 */
public final class ProtoBuilder {
    private ProtoBuilder() {
    }

    /** prefix, the number, then suffix: ("count ", -1, " is less than zero.") gives "count -1 is less than zero.". */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to the builder and returns all of its text. */
    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value and suffix to the builder and returns all of its text (the end of a toString). */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
