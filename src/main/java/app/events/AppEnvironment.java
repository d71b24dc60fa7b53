package app.events;

import events.CoreEvent;

/**
 * The network became available: work waiting for it (syncing reports) may start.
 */
public final class AppEnvironment extends CoreEvent {
    public static final AppEnvironment INSTANCE = new AppEnvironment();

    public AppEnvironment() {
        super("network_activated");
    }
}
