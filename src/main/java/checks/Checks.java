package checks;

/**
 * Argument and state checks that fail fast with the standard exceptions.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException when condition is false. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
