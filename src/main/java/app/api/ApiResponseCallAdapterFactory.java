package app.api;

import com.torlarel.app.network.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.reactive.b_2;

import yw.e1_2;
import yw.h_2;
import yw.i_2;
import yw.j_2;
import yw.y0_2;

/**
 * A Retrofit adapter factory for calls whose result type is an {@link ApiResponse}.
 */
public final class ApiResponseCallAdapterFactory extends i_2 {

    /**
     * Returns null to decline any return type other than h_2<ApiResponse<T>>; otherwise it adapts
     * with T.
     */
    @Override
    public final j_2 a(Type returnType, Annotation[] annotations, y0_2 retrofit) {
        b_2.i("returnType", returnType);
        b_2.i("annotations", annotations);
        b_2.i("retrofit", retrofit);
        if (!b_2.b(e1_2.e(returnType), h_2.class)) {
            return null;
        }
        Type observableType = e1_2.d(0, (ParameterizedType) returnType);
        if (!b_2.b(e1_2.e(observableType), ApiResponse.class)) {
            return null;
        }
        // Example: h_2<ApiResponse<User>> passes User to the adapter.
        Type apiResponseType = e1_2.d(0, (ParameterizedType) observableType);
        b_2.f(apiResponseType);
        return new app.api.CallAdapterFactory(apiResponseType);
    }
}
