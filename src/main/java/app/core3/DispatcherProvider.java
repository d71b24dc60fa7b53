package app.core3;

import java.util.UUID;

import app.core.Dispatcher;

/**
 * Metadata for a new incident (termination, background ANR): a Dispatcher carrying a fresh uuid,
 * the same form a stored incident's metadata is read back in (new Dispatcher(uuid column)).
 */
public final class DispatcherProvider {

    private DispatcherProvider() {
    }

    /** New incident metadata with a random uuid. */
    public static Dispatcher getDispatcher() {
        return new Dispatcher(UUID.randomUUID().toString());
    }
}
