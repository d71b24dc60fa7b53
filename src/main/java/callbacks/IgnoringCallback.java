package callbacks;

/**
 * Retrofit callback for fire-and-forget requests: the response and any failure are dropped.
 */
public final class IgnoringCallback implements retrofit2.Callback {

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable throwable) {
    }
}
