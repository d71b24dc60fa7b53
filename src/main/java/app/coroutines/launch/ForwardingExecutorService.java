/*
 * Forwards every ExecutorService call to the delegate of a DelegatingExecutorService, so
 * subclasses only supply that delegate. Each method casts this to DelegatingExecutorService, so an
 * instance of any other subclass fails with ClassCastException on its first call. All methods are
 * final, so a subclass cannot intercept submission, shutdown or waiting. Results, blocking and
 * exceptions are exactly those of the delegate.
 */
package app.coroutines.launch;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import mlkit.DelegatingExecutorService;

public abstract class ForwardingExecutorService implements ExecutorService {
    @Override
    public final String toString() {
        // Printing the wrapper shows the delegate's own text, by way of describe.
        return describe();
    }

    public final String describe() {
        return ((DelegatingExecutorService) this).delegate.toString();
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit unit) throws InterruptedException {
        return ((DelegatingExecutorService) this).delegate.awaitTermination(j, unit);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return ((DelegatingExecutorService) this).delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return ((DelegatingExecutorService) this).delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return ((DelegatingExecutorService) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((DelegatingExecutorService) this).delegate.isTerminated();
    }

    /**
     * Shutdown goes straight to the delegate; the wrapper keeps no state of its own to stop.
     */
    @Override
    public final void shutdown() {
        ((DelegatingExecutorService) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the delegate's list of tasks that never started.
        return ((DelegatingExecutorService) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        // The Future comes from the delegate, so cancelling it acts on the delegate's task.
        return ((DelegatingExecutorService) this).delegate.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit unit) throws InterruptedException {
        return ((DelegatingExecutorService) this).delegate.invokeAll(collection, j, unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((DelegatingExecutorService) this).delegate.invokeAny(collection, j, unit);
    }

    @Override
    public final Future submit(Callable callable) {
        return ((DelegatingExecutorService) this).delegate.submit(callable);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return ((DelegatingExecutorService) this).delegate.submit(runnable, obj);
    }
}
