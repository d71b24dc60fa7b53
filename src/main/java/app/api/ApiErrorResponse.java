/*
 * Immutable error result carrying a status code and a message, with value equality over body, code
 * and message; the only constructor leaves body null, so two instances compare equal exactly when
 * code and message match.
 */
package app.api;

import com.torlarel.app.network.ApiResponse;


import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorResponse<T> extends ApiResponse<T> {

    public final Object body;

    public final int code;

    public final String message;

    /**
     * Passes 0 to the ApiResponse constructor rather than the given code, which is kept only in
     * the field.
     */
    public ApiErrorResponse(String message, int code) {
        super(0);
        this.body = null;
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorResponse)) {
            return false;
        }
        ApiErrorResponse apiError = (ApiErrorResponse) obj;
        if (!Intrinsics.areEqual(this.body, apiError.body)) {
            return false;
        }
        if (this.code != apiError.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, apiError.message);
    }

    @Override
    public final int hashCode() {
        Object obj = this.body;
        // Example: a null body, code 404 and a null message give ((0 * 31) + 404) * 31 = 12524,
        // plus 0.
        int hashCode = (((obj == null ? 0 : obj.hashCode()) * 31) + this.code) * 31;
        String str = this.message;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiErrorResponse(body=");
        sb.append(this.body);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message=");
        return sb.append(this.message).append(")").toString();
    }
}
