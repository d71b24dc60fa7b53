package app.results;

/**
 * Builds failed Kotlin Result values from Java (see app.common.ResultUtils).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** A failed result (a kotlin.Result.Failure) carrying exception. */
    public static Object createFailure(Throwable exception) {
        return app.common.ResultUtils.createFailure(exception);
    }
}
