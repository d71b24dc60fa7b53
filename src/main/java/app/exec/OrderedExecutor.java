/*
 * ExecutorService that forwards every standard call to a wrapped ThreadPoolExecutor and adds keyed
 * execution. executeKeyed, executeOrdered and submitForKey all reach executeForKey, which starts a
 * key's first task at once and appends later tasks for that key to the key's queue. Each KeyedTask
 * holds a reference to that queue.
 */
package app.exec;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import keyed.KeyedTask;
import app.reactive.NullChecks;

public final class OrderedExecutor implements TaskExecutor, ExecutorService {
    public final ExecutorService delegate;
    /**
     * Maps each key to the LinkedList of tasks waiting under it. Access is serialized on the
     * literal "OrderedExecutor" string.
     */
    public volatile LinkedHashMap keyQueues = new LinkedHashMap();

    public OrderedExecutor(ThreadPoolExecutor executorService) {
        this.delegate = executorService;
    }

    public final void executeForKey(Runnable runnable, String str) {
        KeyedTask task;
        boolean created = false;
        String lock = "OrderedExecutor";
        synchronized (lock) {
            Queue queue = (Queue) this.keyQueues.get(str);
            LinkedList linkedList = null;
            // No queue yet means this is the key's first task, so an empty queue is stored and the
            // task runs right away.
            if (queue == null) {
                this.keyQueues.put(str, new LinkedList());
                queue = (Queue) this.keyQueues.get(str);
                created = true;
            }
            task = new KeyedTask(this, str, runnable, queue);
            // Example: executeForKey(r1, "a") on an empty map runs r1's KeyedTask at once, and a
            // later executeForKey(r2, "a") finds the queue and appends r2's task to it.
            if (!created && (linkedList = (LinkedList) queue) != null) {
                // The map is read again. If the entry is gone, the queue is stored back and the
                // task runs at once instead of waiting.
                if (((Queue) this.keyQueues.get(str)) == null) {
                    this.keyQueues.put(str, linkedList);
                    execute(task);
                } else {
                    linkedList.offerLast(task);
                }
            }
        }
        // The first task reaches the delegate only after the lock is released, so the lock covers
        // just the map and queue updates.
        if (created) {
            execute(task);
        }
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        // Keyed and unkeyed tasks share the delegate's threads and its shutdown state.
        this.delegate.execute(runnable);
    }

    public final void executeKeyed(Runnable runnable, String key) {
        // A null key is rejected before any queue is touched.
        NullChecks.checkParameterNotNull("key", key);
        executeForKey(runnable, key);
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    public final FutureTask submitForKey(String str, Callable callable) {
        NullChecks.checkParameterNotNull("key", str);
        // The FutureTask runs as the keyed task and is also returned to the caller as the handle
        // to its result.
        FutureTask futureTask = new FutureTask(callable);
        executeForKey(futureTask, str);
        return futureTask;
    }

    @Override // java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable, Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    /** Runs runnable after the tasks queued before it under the same key (executeKeyed). */
    public final void executeOrdered(Runnable runnable, String key) {
        executeKeyed(runnable, key);
    }
}
