package app.lang;

import kotlin.Result;

/**
 * Reads the outcome of work kept as a Kotlin Result value: a failure (Result.Failure, as
 * Analytics.createFailure makes it) or any other value, which is a success.
 */
public final class Outcome {
    private Outcome() {
    }

    /** The failure's exception, or null when the outcome is a success. */
    public static Throwable exceptionOf(Object outcome) {
        return outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
    }
}
