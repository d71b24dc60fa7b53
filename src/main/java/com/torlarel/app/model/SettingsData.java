/*
 * Holds three notification switches, for new, nearby and expiring discounts, under matching JSON
 * keys, with a getter and a setter for each.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class SettingsData {

    @SerializedName("notify_new_discounts")
    boolean notifyNewDiscounts;

    @SerializedName("notify_nearby_discounts")
    boolean notifyNearbyDiscounts;

    @SerializedName("notify_expiring_discounts")
    boolean notifyExpiringDiscounts;

    /**
     * Takes the flags in the order new, nearby, expiring; since all three are booleans, passing
     * them out of order swaps settings without any error.
     */
    public SettingsData(boolean notifyNewDiscounts, boolean notifyNearbyDiscounts, boolean notifyExpiringDiscounts) {
        this.notifyNewDiscounts = notifyNewDiscounts;
        this.notifyNearbyDiscounts = notifyNearbyDiscounts;
        this.notifyExpiringDiscounts = notifyExpiringDiscounts;
    }

    /**
     * Leaves all three flags false, which is also what absent JSON keys produce.
     */
    public SettingsData() {
    }

    /**
     * Getters use "get" rather than "is" and return the primitive, which is never null.
     */
    public boolean getNotifyExpiringDiscounts() {
        return this.notifyExpiringDiscounts;
    }

    public boolean getNotifyNearbyDiscounts() {
        return this.notifyNearbyDiscounts;
    }

    public boolean getNotifyNewDiscounts() {
        return this.notifyNewDiscounts;
    }

    public void setNotifyExpiringDiscounts(boolean notifyExpiringDiscounts) {
        this.notifyExpiringDiscounts = notifyExpiringDiscounts;
    }

    public void setNotifyNearbyDiscounts(boolean notifyNearbyDiscounts) {
        this.notifyNearbyDiscounts = notifyNearbyDiscounts;
    }

    public void setNotifyNewDiscounts(boolean notifyNewDiscounts) {
        this.notifyNewDiscounts = notifyNewDiscounts;
    }
}
