package util;

/**
 * Log messages that carry their cause; the wording is app.errors.ErrorMessages'.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** "message: cause's message" (or the cause's class name when it has no message). */
    public static String format(String message, Throwable cause) {
        return app.errors.ErrorMessages.messageWithCause(message, cause);
    }
}
