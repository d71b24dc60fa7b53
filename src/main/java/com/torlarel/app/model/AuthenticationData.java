package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Session issued by the authenticate call: the user id, the auth token and when it expires
 * (AppPreferences.saveAuthentication stores all three).
 */
public class AuthenticationData {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("token")
    private String token;

    @SerializedName("expiration")
    private long expiration;

    /** True on the user's first sign-in, when the app shows its onboarding after login. */
    @SerializedName("first_login")
    private boolean firstLogin;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public long getExpiration() {
        return expiration;
    }

    public boolean getFirstLogin() {
        return firstLogin;
    }
}
