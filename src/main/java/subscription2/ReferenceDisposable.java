/*
 * Base for observers that keep their one upstream subscription in an atomic reference. onSubscribe
 * stores it through setOnce, dispose hands the reference to DisposalHelper, and isDisposed reports
 * whether the reference now holds the DISPOSED marker. Subclasses supply the signal callbacks.
 */
package subscription2;

import com.torlarel.app.fragment.ReactiveHelper;

import disposable.ContinuationListener;

import disposal.DisposalHelper;

import observer.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable implements TaskCompletionSource, ContinuationListener {
    public final AtomicReference resource;

    @Override
    public final void onSubscribe(ContinuationListener listener) {
        ReactiveHelper.setOnce(this.resource, listener, getClass());
    }

    @Override
    public final boolean isDisposed() {
        return this.resource.get() == DisposalHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposalHelper.dispose(this.resource);
    }

    public ReferenceDisposable() {
        this.resource = new AtomicReference();
    }
}
