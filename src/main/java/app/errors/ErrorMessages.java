package app.errors;

/**
 * Log messages that carry their cause.
 */
public abstract class ErrorMessages {
    /** "message: cause's message" (or the cause's class name when it has no message). */
    public static String messageWithCause(String message, Throwable cause) {
        String causeMessage = cause.getMessage();
        return message + ": " + (causeMessage != null ? causeMessage : cause.getClass().getName());
    }
}
