package disposables;

import app.reactive.ObjectHashSet;

import subscription.Disposable;

/**
 * Holds the subscriptions of one screen so they are released together. A subscription added after
 * dispose is released at once. The held set (resources) can be swapped out under the lock and
 * released with disposeAll, which leaves the composite usable for new subscriptions (a clear).
 */
public final class CompositeSubscription implements Disposable {
    /** The held subscriptions, created on the first add; null once cleared or disposed. */
    public ObjectHashSet resources;
    public volatile boolean disposed;

    public void add(Disposable subscription) {
        if (subscription == null) {
            return;
        }
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (resources == null) {
                        resources = new ObjectHashSet();
                    }
                    resources.add(subscription);
                    return;
                }
            }
        }
        subscription.dispose();
    }

    @Override
    public void dispose() {
        release(true);
    }

    /** Releases the held subscriptions and keeps the composite usable for new ones. */
    public void clear() {
        release(false);
    }

    /** Takes the held subscriptions under the lock and disposes them outside it; dispose also marks the composite. */
    private void release(boolean markDisposed) {
        if (disposed) {
            return;
        }
        ObjectHashSet toRelease;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = markDisposed;
            toRelease = resources;
            resources = null;
        }
        disposeAll(toRelease);
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Releases every subscription held in set (nothing when set is null). */
    public static void disposeAll(ObjectHashSet set) {
        if (set == null) {
            return;
        }
        for (Object entry : set.table) {
            if (entry instanceof Disposable) {
                ((Disposable) entry).dispose();
            }
        }
    }
}
