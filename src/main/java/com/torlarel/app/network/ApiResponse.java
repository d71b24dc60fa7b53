package com.torlarel.app.network;

/**
 * Result of an ApiService call as delivered by the ApiResponse call adapter: one of
 * app.api.ApiSuccessResponse (a body), ApiStatusResponse (no body or 204), ApiErrorResponse (a
 * non-2xx answer with its message and code) or ApiFailResponse (the call did not get an answer).
 * The type parameter is the body type the call expects.
 */
public abstract class ApiResponse<T> {

    /** Status handed up by the subclasses; ApiStatusResponse keeps its own code here. */
    public final int statusCode;

    public ApiResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
