package errors;

import reporting.ErrorReporter;

/**
 * The name the attachment uploads use for the SDK's own error reporter: reporter is
 * reporting.ErrorReporter.instance.
 */
public final class ErrorReporting {
    public static final ErrorReporter reporter = ErrorReporter.instance;

    private ErrorReporting() {
    }
}
