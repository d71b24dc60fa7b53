package toolkit;

import app.common.ResultUtils;

/**
 * Failed Kotlin Result values, made from Java.
 */
public final class Failures {
    private Failures() {
    }

    /** A failed result carrying the exception (app.common.ResultUtils.createFailure). */
    public static Object createFailure(Throwable exception) {
        return ResultUtils.createFailure(exception);
    }
}
