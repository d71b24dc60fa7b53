/*
 * A Retrofit CallAdapter: it hands back the Type it was constructed with as the body type and
 * wraps every adapted Call in a CallDelegate.
 */
package app.api;

import java.lang.reflect.Type;

import retrofit2.CallAdapter;

import retrofit2.Call;

public final class CallAdapterFactory implements CallAdapter<Object, Object> {
    public final Type responseType;

    public CallAdapterFactory(Type type) {
        this.responseType = type;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(Call<Object> call) {
        return new CallDelegate(call);
    }
}
