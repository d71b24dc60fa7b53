package diagnosticevents;

import sdk.diagnostics.event.DiagnosticEvent;

/**
 * Counts one occurrence of a cause for calibration: action says what happened to it (e.g.
 * "captured") and source where it was seen (e.g. "os"). Always recorded when diagnostics are on.
 */
public final class CalibrationDiagnosticEvent extends DiagnosticEvent {
    public final DiagnosticCause cause;
    public final String action;
    public final String source;

    public CalibrationDiagnosticEvent(DiagnosticCause cause, String action, String source) {
        super(keyOf(cause, action, source), 1, (app.config.ConfigProvider) () -> Boolean.TRUE);
        this.cause = cause;
        this.action = action;
        this.source = source;
    }

    private static String keyOf(DiagnosticCause cause, String action, String source) {
        String base = cause.name + "_" + action;
        return source == null ? base : source + "_" + base;
    }
}
