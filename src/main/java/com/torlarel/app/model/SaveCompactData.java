/*
 * Adds an alert flag with its button and copy, a status flag and an interactive-disabled flag to
 * the route fields inherited from RouteInfo.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class SaveCompactData extends RouteInfo {

    @SerializedName("alert")
    private Boolean mAlert;

    @SerializedName("alert_button")
    private String mAlertButton;

    @SerializedName("alert_copy")
    private String mAlertCopy;

    @SerializedName("status")
    private Boolean mStatus;

    /**
     * Primitive and without a setter, so it stays false unless the JSON sets it, whereas the boxed
     * alert and status stay null when absent.
     */
    @SerializedName("interactive_disabled")
    private boolean interactive_disabled;

    /**
     * Calls RouteInfo's empty constructor implicitly, so the inherited route fields start null.
     */
    public SaveCompactData() {
    }

    public Boolean getAlert() {
        return this.mAlert;
    }

    public String getAlertButton() {
        return this.mAlertButton;
    }

    public String getAlertCopy() {
        return this.mAlertCopy;
    }

    public Boolean getStatus() {
        return this.mStatus;
    }

    public boolean isInteractiveDisabled() {
        return this.interactive_disabled;
    }

    public void setAlert(Boolean alert) {
        this.mAlert = alert;
    }

    public void setAlertButton(String alertButton) {
        this.mAlertButton = alertButton;
    }

    public void setAlertCopy(String alertCopy) {
        this.mAlertCopy = alertCopy;
    }

    public void setStatus(Boolean status) {
        this.mStatus = status;
    }
}
