package app.common;

/**
 * Text forms of session-replay values.
 */
public final class SessionFormat {
    private SessionFormat() {
    }

    /** A partial session's id is an unsigned 32-bit number; this is its decimal text. */
    public static String formatPartialId(int partialId) {
        return Integer.toUnsignedString(partialId);
    }
}
