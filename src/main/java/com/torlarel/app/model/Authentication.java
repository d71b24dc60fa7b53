package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the authenticate request: the session token and the user it belongs to, under the
 * authentication key, beside the envelope's code and status.
 */
public class Authentication extends BaseResponse {

    @SerializedName("authentication")
    private AuthenticationData authenticationData;

    public Authentication() {}

    public Authentication(AuthenticationData authenticationData) {
        this.authenticationData = authenticationData;
    }

    public AuthenticationData getAuthenticationData() {
        return authenticationData;
    }
}
