package crash;

import app.core.Dispatcher;

/**
 * What a crash report was recorded with: its uuid (the value its metadata was made from, null
 * when it has none) and the metadata itself.
 */
public final class IncidentMetadata {
    public final Dispatcher dispatcher;
    public final String uuid;

    public IncidentMetadata(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Metadata made from a uuid (Dispatcher(String), kind 23) holds it as its payload.
        this.uuid = dispatcher != null && dispatcher.kind == 23 ? (String) dispatcher.payload : null;
    }
}
