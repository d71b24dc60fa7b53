/*
 * Result type that passes its status code to the ApiResponse constructor.
 */
package app.api;

import com.torlarel.app.network.ApiResponse;

public final class ApiStatusResponse extends ApiResponse {

    public ApiStatusResponse(int code) {
        super(code);
    }
}
