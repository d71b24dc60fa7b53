/*
 * Assembles diagnostics state: a CacheManager shared through CacheRegistry's map of weak
 * references, the registry's executor, and a lock object owned by this instance. The constructor
 * reuses the registered manager while its weak reference still holds one; otherwise it creates a
 * manager and registers it under "CacheManager".
 */
package diagnostics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

import holder.CacheManager;

import registry.CacheRegistry;

public final class DiagnosticsCore {
    public final CacheManager cacheManager;
    public final ThreadPoolExecutor executor;
    public final Object lock;

    public DiagnosticsCore() {
        CacheRegistry cacheRegistry = CacheRegistry.instance;
        CacheManager manager;
        // Lookup and insert run under the registry's monitor, so concurrent constructors reuse one
        // manager instead of each registering a new one.
        synchronized (cacheRegistry) {
            Reference reference = CacheRegistry.entries.get("CacheManager");
            Object cached;
            if (reference == null) {
                cached = null;
            } else {
                cached = reference.get();
            }
            CacheManager found;
            // A missing entry, a cleared reference or an object of another type all lead to a
            // fresh manager replacing the entry.
            if (cached instanceof CacheManager) {
                found = (CacheManager) cached;
            } else {
                found = null;
            }
            manager = found;
            if (found == null) {
                manager = new CacheManager();
                CacheRegistry.entries.put("CacheManager", (Reference) (new WeakReference(manager)));
            }
        }
        ThreadPoolExecutor registryExecutor = cacheRegistry.getExecutor();
        this.cacheManager = manager;
        this.executor = registryExecutor;
        // TraceTask synchronizes on this lock around its logging.
        this.lock = new Object();
    }
}
