package operations;

import java.util.concurrent.atomic.AtomicBoolean;

import scopes.ResourceScope;

/**
 * Closes a resource scope at most once, however many paths try.
 */
public final class ScopeCloser {
    private final ResourceScope scope;
    private final AtomicBoolean closed = new AtomicBoolean();

    public ScopeCloser(ResourceScope scope) {
        this.scope = scope;
    }

    public void close() {
        if (closed.compareAndSet(false, true)) {
            scope.close();
        }
    }
}
