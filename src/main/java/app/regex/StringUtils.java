package app.regex;

/**
 * String helpers shared by the screens; each hands on to the Kotlin text functions.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether other occurs in text, optionally ignoring case. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** text without its leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** Whether text is null or has no characters (whitespace counts as content). */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the two texts are equal, optionally ignoring case; two nulls are equal. */
    public static boolean equals(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(text, other, ignoreCase);
    }

    /** text without suffix at its end; text itself when it doesn't end with suffix. */
    public static String prefix(String suffix, String text) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** The ranges between the text's delimiters (see strings.DelimitedRanges). */
    public static strings.DelimitedRanges rangesDelimitedBy(String text, String[] delimiters, boolean ignoreCase, int limit) {
        return new strings.DelimitedRanges(text, delimiters, ignoreCase, limit);
    }

    /** The part of text the range covers. */
    public static String substring(String text, ranges.IndexRange range) {
        return text.substring(range.start, range.endInclusive + 1);
    }

    /** text with every occurrence of oldValue replaced by newValue, case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Whether text starts with prefix, optionally ignoring case. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
