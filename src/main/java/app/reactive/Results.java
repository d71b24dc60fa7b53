package app.reactive;

/**
 * Reads Kotlin Result values from Java (see app.common.ResultUtils).
 */
public final class Results {
    private Results() {
    }

    /** The exception of a failed result, or null when the result holds a value (or is null). */
    public static Throwable getThrowable(Object result) {
        return app.common.ResultUtils.exceptionOrNull(result);
    }
}
