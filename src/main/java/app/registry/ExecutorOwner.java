package app.registry;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * The crash reporting's service locator: shared objects (the network manager, the session
 * controller...) kept under their class key behind weak references, so one nobody holds any more
 * can be collected and is built afresh on the next request. Callers lock on INSTANCE while they
 * look up and fill an entry.
 */
public final class ExecutorOwner {
    public static final ExecutorOwner INSTANCE = new ExecutorOwner();
    /** Class key to weak reference of the shared object. */
    public static final LinkedHashMap<String, WeakReference<Object>> references = new LinkedHashMap<>();

    private ExecutorOwner() {
    }

    /** The object cached under the key while it is still reachable, else null. */
    public static Object lookup(String key) {
        WeakReference<Object> reference = references.get(key);
        return reference == null ? null : reference.get();
    }
}
