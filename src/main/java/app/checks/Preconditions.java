package app.checks;

/** Argument checks shared by the collection helpers. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns value when it is zero or more; a negative value throws, naming the argument. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** "message: cause's message", the form the SDK logs failures in. */
    public static String formatMessage(String message, Throwable cause) {
        return app.errors.ErrorMessages.messageWithCause(message, cause);
    }
}
