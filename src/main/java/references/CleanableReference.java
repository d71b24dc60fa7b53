package references;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Runs cleanup once its referent has been collected. It stays in registry (which keeps it
 * reachable) until the thread draining queue removes it and runs cleanup.
 */
public final class CleanableReference extends PhantomReference<Object> {
    public final Set registry;
    public final Runnable cleanup;

    public CleanableReference(Object referent, ReferenceQueue<Object> queue, Set registry, Runnable cleanup) {
        super(referent, queue);
        this.registry = registry;
        this.cleanup = cleanup;
        registry.add(this);
    }
}
