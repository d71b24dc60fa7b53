package result;

/**
 * Reads Kotlin Result values from Java.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a failed result, or null when it holds a value (app.common.ResultUtils.exceptionOrNull). */
    public static Throwable getFailure(Object result) {
        return app.common.ResultUtils.exceptionOrNull(result);
    }
}
