package app.storage;

/**
 * The V3 session store that the batch sync reads from and clears; SessionStoreImpl is the one
 * implementation.
 */
public interface SessionStore {
}
