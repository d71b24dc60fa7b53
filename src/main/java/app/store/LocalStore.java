package app.store;

/**
 * The fatal hangs module's first store: CacheRegistry.getFirstStore keeps one weakly, keyed by this
 * class, and makes a fresh one once it was collected.
 */
public final class LocalStore {
    public LocalStore() {
    }
}
