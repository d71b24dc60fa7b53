/*
 * Retrofit call-adapter factory that accepts only methods returning Call<ApiResponse<X>> and
 * builds an app.api.CallAdapterFactory for X; any other return type gets null, so Retrofit goes on
 * to its next registered factory.
 */
package app.api;

import com.torlarel.app.network.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * A Retrofit adapter factory for calls whose result type is an {@link ApiResponse}.
 */
public final class ApiResponseCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        if (!Intrinsics.areEqual(getRawType(returnType), Call.class)) {
            return null;
        }
        // getParameterUpperBound resolves a wildcard to its bound, so Call<? extends
        // ApiResponse<User>> still yields ApiResponse<User>.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!Intrinsics.areEqual(getRawType(observableType), ApiResponse.class)) {
            return null;
        }
        // For ApiResponse<User> this is User, the body type handed to the adapter.
        Type apiResponseType = getParameterUpperBound(0, (ParameterizedType) observableType);
        Intrinsics.checkNotNull(apiResponseType);
        return new app.api.CallAdapterFactory(apiResponseType);
    }
}
