package db;

/**
 * Text limits for values that come from the server before they are shown or stored.
 */
public final class TextSanitizer {
    private TextSanitizer() {
    }

    /**
     * Returns text cut to at most maxLength characters; shorter text and null come back unchanged.
     */
    public static String truncate(int maxLength, String text) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
