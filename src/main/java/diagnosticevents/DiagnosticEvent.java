package diagnosticevents;

import eventcodes.EventCode;

/**
 * A diagnostic event with a code and a name, counted once when logged.
 */
public final class DiagnosticEvent extends sdk.diagnostics.event.DiagnosticEvent {
    public final EventCode code;

    public DiagnosticEvent(EventCode code, String name) {
        super(name, 1, null);
        this.code = code;
    }
}
