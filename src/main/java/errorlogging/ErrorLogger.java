package errorlogging;

import logging.Logger2;

/**
 * The APM side's logger for errors it catches and goes on from: each is written to the log under
 * the APM tag with its message and stack trace.
 */
public class ErrorLogger {
    public static final String TAG = "IBG-APM";

    public void reportError(String message, Throwable error) {
        Logger2.reportError(TAG, message, error);
    }
}
