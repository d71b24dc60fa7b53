/*
 * Failure result holding only a message, compared and hashed by that message alone.
 */
package app.api;

import com.torlarel.app.network.ApiResponse;


import kotlin.jvm.internal.Intrinsics;

public final class ApiFailResponse extends ApiResponse {

    public final String message;

    public ApiFailResponse(String message) {
        // The base constructor always gets 0 here, so only the message tells instances apart.
        super(0);
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiFailResponse)) {
            return false;
        }
        // Intrinsics.areEqual treats two null messages as equal, matching hashCode, which maps a
        // null message to 0.
        return Intrinsics.areEqual(this.message, ((ApiFailResponse) obj).message);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiFailResponse(message=");
        return sb.append(this.message).append(")").toString();
    }
}
