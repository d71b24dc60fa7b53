/*
 * Forwards request, execution state, cancellation and timeout straight to the wrapped call, while
 * enqueue and clone add the wrapping; CallAdapterFactory.adapt makes one per adapted call.
 */
package app.api;

import com.torlarel.app.activity.SwitchResponseHandler;

import kotlin.NotImplementedError;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;

import okio.Timeout;
import retrofit2.Response;

/** Wraps a call so that enqueued callbacks pass through {@link SwitchResponseHandler}. */
public final class CallDelegate implements Call {
    public final Call delegate;

    public CallDelegate(Call call) {
        this.delegate = call;
    }

    @Override
    public final Request request() {
        Request request = this.delegate.request();
        return request;
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    // Not supported by this wrapper.
    @Override
    public final Response execute() {
        throw new NotImplementedError("An operation is not implemented.");
    }

    /**
     * The caller's callback and this wrapper, not the inner call, go to SwitchResponseHandler,
     * which is itself enqueued on the inner call, so responses reach the handler first.
     */
    @Override
    public final void enqueue(Callback callback) {
        SwitchResponseHandler switchResponseHandler = new SwitchResponseHandler(callback, this, 17);
        this.delegate.enqueue(switchResponseHandler);
    }

    /**
     * A Retrofit call runs only once, so a retry needs a clone; wrapping the inner clone keeps the
     * retry's callbacks routed through the handler too.
     */
    @Override
    public final Call clone() {
        Call call = this.delegate.clone();
        return new CallDelegate(call);
    }
}
