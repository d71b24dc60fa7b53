package com.torlarel.app.model;

import annotations.b_2;

/**
 * Built through RouteInfo's no-argument constructor, so the inherited route fields all start null.
 */
public class SaveCompactData extends RouteInfo {

    @b_2("alert")
    private Boolean mAlert;

    @b_2("alert_button")
    private String mAlertButton;

    @b_2("alert_copy")
    private String mAlertCopy;

    @b_2("status")
    private Boolean mStatus;

    /**
     * Primitive, so an absent value means false, and it has no setter. The other flags are boxed
     * Booleans that may be null.
     */
    @b_2("interactive_disabled")
    private boolean interactive_disabled;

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
