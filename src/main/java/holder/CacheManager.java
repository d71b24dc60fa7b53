package holder;

/**
 * The custom traces' store of the diagnostics module: one shared instance, looked up by name in
 * registry.CacheRegistry, that the trace writers lock and write through.
 */
public final class CacheManager {
    public CacheManager() {
    }
}
