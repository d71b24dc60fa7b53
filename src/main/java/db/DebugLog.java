package db;

import errors.Reporter;

/**
 * The name the crash reporting callbacks use for the SDK's failure log: error hands the message,
 * tag and error to errors.Reporter.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void error(String message, String tag, Throwable error) {
        Reporter.report(message, tag, error);
    }
}
