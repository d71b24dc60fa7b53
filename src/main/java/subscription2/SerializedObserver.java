/*
 * Wraps a downstream observer so its onNext, onError and onComplete calls never overlap, even when
 * the upstream calls in from several threads. The thread that sets emitting delivers directly.
 * Threads that arrive meanwhile append their signal to queue under this object's lock, and the
 * emitting thread replays that queue in drainLoop before it clears the flag. Once terminated is
 * set, later values and completions are dropped and errors are reported as unhandled.
 */
package subscription2;

import app.reactive.AppendOnlyLinkedArrayList;

import disposable.ContinuationListener;

import disposal.DisposalHelper;

import observer.TaskCompletionSource;

import app.core3.ReactiveUtils;

import app.reactive.NotificationLite;

public final class SerializedObserver implements TaskCompletionSource, ContinuationListener {
    public final TaskCompletionSource downstream;
    /**
     * Guarded by this object's lock; true while one thread owns delivery to downstream.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList queue;
    /**
     * Volatile so the unlocked fast-path checks see it; every path rechecks it under the lock
     * before acting.
     */
    public volatile boolean terminated;
    public ContinuationListener upstream;

    public SerializedObserver(TaskCompletionSource downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(ContinuationListener incoming) {
        if (DisposalHelper.validate(this.upstream, incoming)) {
            this.upstream = incoming;
            this.downstream.onSubscribe((ContinuationListener) this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!this.terminated) {
            // A null value disposes the upstream and becomes an error instead of reaching
            // downstream.
            if (t == null) {
                this.upstream.dispose();
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            synchronized (this) {
                if (this.terminated) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList p = this.queue;
                    if (p == null) {
                        p = new AppendOnlyLinkedArrayList(4, 11);
                        this.queue = p;
                    }
                    p.add(NotificationLite.nextValue(t));
                    return;
                }
                this.emitting = true;
            }
            // Delivery happens outside the lock so a slow downstream does not block other
            // producers, which queue instead.
            this.downstream.onNext(t);
            drainLoop();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (this.terminated) {
            ReactiveUtils.reportUnhandled(error);
            return;
        }
        boolean unhandled;
        synchronized (this) {
            if (this.terminated) {
                unhandled = true;
            } else if (this.emitting) {
                // Setting terminated here rejects every later signal, and writing the error into
                // slot 0 makes the drain meet it first.
                this.terminated = true;
                AppendOnlyLinkedArrayList p = this.queue;
                if (p == null) {
                    p = new AppendOnlyLinkedArrayList(4, 11);
                    this.queue = p;
                }
                // the error takes the first slot of the queue
                ((Object[]) p.head)[0] = NotificationLite.error(error);
                return;
            } else {
                this.terminated = true;
                this.emitting = true;
                unhandled = false;
            }
        }
        // True only when another thread terminated between the unlocked check and taking the lock.
        if (unhandled) {
            ReactiveUtils.reportUnhandled(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (!this.terminated) {
            synchronized (this) {
                if (this.terminated) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList p = this.queue;
                    if (p == null) {
                        p = new AppendOnlyLinkedArrayList(4, 11);
                        this.queue = p;
                    }
                    // Completion is queued behind the pending values so downstream receives them
                    // before onComplete.
                    p.add(NotificationLite.complete());
                    return;
                }
                this.terminated = true;
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    /**
     * Requires onSubscribe to have run first; before that, upstream is null.
     */
    public void dispose() {
        this.upstream.dispose();
    }

    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    public void drainLoop() {
        while (true) {
            AppendOnlyLinkedArrayList p;
            synchronized (this) {
                p = this.queue;
                if (p == null) {
                    this.emitting = false;
                    return;
                }
                // Taking the whole queue and nulling it lets producers start a fresh queue while
                // this batch is replayed without the lock.
                this.queue = null;
            }
            TaskCompletionSource observer = this.downstream;
            // the queue is a chain of arrays; the slot after the last item links to the next array
            Object[] buffer = (Object[]) p.head;
            int capacity = p.capacity;
            for (; buffer != null; buffer = (Object[]) buffer[capacity]) {
                for (int i = 0; i < capacity; i++) {
                    Object notification = buffer[i];
                    // A null slot marks the end of the filled part of the array.
                    if (notification == null) {
                        break;
                    }
                    // A true result ends draining at once and leaves emitting set, so signals
                    // arriving later stay queued.
                    if (NotificationLite.accept(notification, observer)) {
                        return;
                    }
                }
            }
        }
    }
}
