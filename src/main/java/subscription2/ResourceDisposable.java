/*
 * Gives a ResultObserver the same subscription handling. The upstream is stored once, through
 * setOnce, in an atomic reference. dispose delegates to DisposalHelper, and isDisposed compares
 * the stored value with the DISPOSED marker.
 */
package subscription2;

import com.torlarel.app.fragment.ReactiveHelper;

import disposable.ContinuationListener;

import disposal.DisposalHelper;

import observer.ResultObserver;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceDisposable implements ResultObserver, ContinuationListener {
    public final AtomicReference resource;

    public ResourceDisposable() {
        this.resource = new AtomicReference();
    }

    @Override
    public final void onSubscribe(ContinuationListener listener) {
        ReactiveHelper.setOnce(this.resource, listener, getClass());
    }

    public final boolean isDisposed() {
        return this.resource.get() == DisposalHelper.DISPOSED;
    }

    public final void dispose() {
        DisposalHelper.dispose(this.resource);
    }
}
