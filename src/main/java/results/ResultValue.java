package results;

/**
 * Reads Kotlin Result values from Java (see app.common.ResultUtils).
 */
public final class ResultValue {
    private ResultValue() {
    }

    /** The exception of a failed result, or null when the result holds a value. */
    public static Throwable exceptionOrNull(Object result) {
        return app.common.ResultUtils.exceptionOrNull(result);
    }
}
