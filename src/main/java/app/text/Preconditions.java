package app.text;

/**
 * Text helpers for the SDK's error reports.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** The message followed by the error's own message: "message: cause". */
    public static String describe(String message, Throwable error) {
        String cause = error == null ? null : error.getMessage();
        return cause == null ? message : message + ": " + cause;
    }
}
