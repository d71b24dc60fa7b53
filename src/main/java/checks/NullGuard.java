package checks;

/**
 * Null checks of values that reactive callbacks hand back.
 */
public final class NullGuard {
    private NullGuard() {
    }

    /** Returns value; a null value throws NullPointerException with message. */
    public static <T> T requireNonNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
