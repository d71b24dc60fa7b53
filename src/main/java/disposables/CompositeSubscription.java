package disposables;

import java.util.ArrayList;
import java.util.List;

import subscription.Disposable;

/**
 * Holds the subscriptions of one screen so they are released together. A subscription added after
 * dispose is released at once.
 */
public final class CompositeSubscription implements Disposable {
    private final List<Disposable> subscriptions = new ArrayList<>();
    private boolean disposed;

    public synchronized void add(Disposable subscription) {
        if (subscription == null) {
            return;
        }
        if (disposed) {
            subscription.dispose();
            return;
        }
        subscriptions.add(subscription);
    }

    @Override
    public void dispose() {
        List<Disposable> toRelease;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            toRelease = new ArrayList<>(subscriptions);
            subscriptions.clear();
        }
        for (Disposable subscription : toRelease) {
            subscription.dispose();
        }
    }

    public synchronized boolean isDisposed() {
        return disposed;
    }
}
