package text;

/**
 * Starts string builders from pieces of text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding first, value and second, in that order. */
    public static StringBuilder builderOf(String first, String value, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        return builder;
    }
}
