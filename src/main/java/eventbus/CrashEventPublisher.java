package eventbus;

import diagnosticevents.DiagnosticEvent;
import eventcodes.EventCode;
import events.CrashEvent;
import sdk.diagnostics.Diagnostics;

/**
 * Publishes what happened to a crash report ("synced"...) as a diagnostic event of the SDK.
 */
public final class CrashEventPublisher {
    public static final CrashEventPublisher INSTANCE = new CrashEventPublisher();

    private CrashEventPublisher() {
    }

    public static void publish(CrashEvent event) {
        Diagnostics.logEvent(new DiagnosticEvent(new EventCode(event.kind), event.name));
    }
}
