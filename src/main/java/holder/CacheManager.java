package holder;

/**
 * The custom traces' store of the diagnostics module: one shared instance, looked up by name in
 * registry.CacheRegistry, that the trace writers lock and write through.
 */
public final class CacheManager {
    public CacheManager() {
    }

    /** The custom traces this store holds, in the order they were handed over. */
    public final java.util.List traces = new java.util.ArrayList();

    /** Stores the given custom traces (read back from an export) after the ones already held. */
    public void a(java.util.List records) {
        synchronized (traces) {
            traces.addAll(records);
        }
    }

    /** A copy of the custom traces held, in the order they were handed over. */
    public java.util.ArrayList getEntries() {
        synchronized (traces) {
            return new java.util.ArrayList(traces);
        }
    }
}
