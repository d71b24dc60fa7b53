package mu;

import java.util.concurrent.atomic.AtomicReference;

import app.core3.ErrorHooks;
import ju.Disposable;
import l8.ProtocolViolationException;

/**
 * The bundled RxJava's helpers for a Disposable kept in an AtomicReference. DISPOSED is the marker
 * left in a slot once it has been disposed, so later arrivals are disposed at once.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * Swaps DISPOSED into the slot and disposes what was there. Returns false when the slot was
     * already disposed.
     */
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isDisposed(Disposable disposable) {
        return disposable == DISPOSED;
    }

    /**
     * True when next may become the upstream: it is not null and nothing was set before. A second
     * upstream is disposed and reported as a protocol violation.
     */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            ErrorHooks.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            ErrorHooks.onError(new ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
