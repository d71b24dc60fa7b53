/*
 * Carries the account and sign-in state returned for a user: identity fields, an auth token and
 * Boolean flags about SMS, loyalty, recovery and alerts. Gson creates it through the no-argument
 * constructor, so each flag initialised to false keeps that value when its key is missing from the
 * JSON.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CheckAuthenticationData extends BaseResponse {

    @SerializedName("email")
    String email;
    /**
     * newUser has no default, so it stays null when new_user is absent, and unboxing getNewUser()
     * into a boolean would then throw a NullPointerException.
     */
    @SerializedName("new_user")
    Boolean newUser;
    @SerializedName("user_id")
    String userId;
    @SerializedName("auth_token")
    String authToken;
    @SerializedName("sms_verified")
    Boolean sms_verified = false;
    @SerializedName("sms_required")
    Boolean sms_required = false;
    @SerializedName("show_login_alert")
    Boolean show_login_alert = false;
    @SerializedName("account_recovered")
    Boolean account_recovered = false;
    @SerializedName("loyalty_required")
    Boolean loyalty_required = false;
    @SerializedName("loyalty_authenticated")
    Boolean loyalty_authenticated = false;
    @SerializedName("user_display")
    String user_display;
    @SerializedName("recovery_email_address")
    String recovery_email_address;

    public CheckAuthenticationData() {
    }

    /**
     * Sets only the four identity fields; every flag keeps its false default and the display and
     * recovery strings stay null.
     */
    public CheckAuthenticationData(String email, String userId, Boolean newUser, String authToken) {
        this.email = email;
        this.userId = userId;
        this.newUser = newUser;
        this.authToken = authToken;
    }

    public Boolean getAccountRecovered() {
        return account_recovered;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getLoyaltyAuthenticated() {
        return loyalty_authenticated;
    }

    public Boolean getLoyaltyRequired() {
        return loyalty_required;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public String getRecoveryEmailAddress() {
        return recovery_email_address;
    }

    public Boolean getShowLoginAlert() {
        return show_login_alert;
    }

    public Boolean getSmsRequired() {
        return sms_required;
    }

    public Boolean getSmsVerified() {
        return sms_verified;
    }

    public String getUserDisplay() {
        return user_display;
    }

    public String getUserId() {
        return userId;
    }
}
