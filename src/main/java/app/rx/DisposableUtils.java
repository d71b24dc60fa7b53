package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import subscription.Disposable;

/**
 * Disposes subscriptions held in reference slots. A disposed slot holds DISPOSED from then on, so
 * disposing it again does nothing.
 */
public final class DisposableUtils {
    /** The marker left in a slot whose subscription has been disposed. */
    public static final Disposable DISPOSED = () -> { };

    private DisposableUtils() {
    }

    /**
     * Marks the slot disposed and disposes the subscription it held, if any. Returns false when
     * the slot was already disposed.
     */
    public static boolean dispose(AtomicReference reference) {
        Object current = reference.get();
        if (current == DISPOSED) {
            return false;
        }
        current = reference.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current instanceof Disposable) {
            ((Disposable) current).dispose();
        }
        return true;
    }
}
