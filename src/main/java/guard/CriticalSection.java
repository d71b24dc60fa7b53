package guard;

/**
 * Work that must run while the store's guard is held (inside one database transaction); its
 * result is handed back to the caller.
 */
public interface CriticalSection {
    Object execute();
}
