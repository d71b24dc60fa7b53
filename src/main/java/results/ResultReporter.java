package results;

import android.util.Log;

import app.core3.ErrorLogger;

import kotlin.Result;

/**
 * Reports the failure held by a result (a kotlin.Result value): logs it with message and, when
 * asked, reports it as a non-fatal too. A successful result reports nothing.
 */
public final class ResultReporter {
    private ResultReporter() {
    }

    public static void reportFailure(Object result, String message, boolean reportNonFatal, int defaults) {
        if (!(result instanceof Result.Failure)) {
            return;
        }
        Throwable error = ((Result.Failure) result).exception;
        Log.e("IBG-Core", message, error);
        if (reportNonFatal) {
            ErrorLogger.report(0, message, error);
        }
    }
}
