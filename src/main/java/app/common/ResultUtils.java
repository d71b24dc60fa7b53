package app.common;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Reads and builds Kotlin Result values from Java: a failed result is held as a Result.Failure
 * that carries its exception, any other value is the success value itself.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a failed result, or null when the result holds a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** A failed result carrying the given exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
