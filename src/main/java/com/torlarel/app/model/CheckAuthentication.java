/*
 * Wraps the result of an authentication check: Gson places the object under the authentication key
 * into a CheckAuthenticationData, and the getter returns it, or null when the key is absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CheckAuthentication extends BaseResponse {

    @SerializedName("authentication")
    private CheckAuthenticationData checkAuthenticationData;

    public CheckAuthentication() {}

    public CheckAuthentication(CheckAuthenticationData checkAuthenticationData) {
        this.checkAuthenticationData = checkAuthenticationData;
    }

    public CheckAuthenticationData getCheckAuthenticationData() {
        return checkAuthenticationData;
    }
}
