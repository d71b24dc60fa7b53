package app.shared;

import app.store.StoreHandle;

/**
 * The fatal hangs module's shared store: CacheRegistry.getSecondStore keeps one weakly (under the
 * registry's lock), keyed by this class, and makes a fresh one once it was collected.
 */
public final class SharedStore implements StoreHandle {
    public SharedStore() {
    }
}
