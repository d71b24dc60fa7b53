package registry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import diagnostics.DiagnosticsCore;

/**
 * The diagnostics module's service locator: shared objects are kept under a name and held
 * weakly, so an object nobody uses any more can be collected and is made afresh on the next
 * lookup. All lookups lock on the one instance.
 */
public final class CacheRegistry {
    public static final CacheRegistry instance = new CacheRegistry();
    /** Name to weak reference of the shared object. */
    public static final LinkedHashMap<String, Reference> entries = new LinkedHashMap<>();
    private ThreadPoolExecutor executor;

    private CacheRegistry() {
    }

    /** The single background thread that the diagnostics work runs on, made on first use. */
    public synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "ibg-diagnostics-executor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    /** The shared diagnostics core, made when none is alive. */
    public static DiagnosticsCore getDiagnostics() {
        synchronized (instance) {
            Reference reference = entries.get("DiagnosticsCore");
            Object cached = reference == null ? null : reference.get();
            if (cached instanceof DiagnosticsCore) {
                return (DiagnosticsCore) cached;
            }
            DiagnosticsCore core = new DiagnosticsCore();
            entries.put("DiagnosticsCore", new WeakReference<>(core));
            return core;
        }
    }
}
