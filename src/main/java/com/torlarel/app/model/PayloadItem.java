/*
 * Records one reading of a beacon by a device: two ids, a distance in meters, a signal strength,
 * minor and major numbers and a date, serialized under JSON keys that match the field names.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class PayloadItem {

    public PayloadItem() {
    }

    /**
     * Copies all seven values as given, with no range checks; the empty constructor instead leaves
     * the strings null and the numbers 0.
     */
    public PayloadItem(
        String device_uid,
        String beacon_uid,
        float meters,
        int rssi,
        int minor,
        int major,
        int date
    ){
        this.device_uid = device_uid;
        this.beacon_uid = beacon_uid;
        this.meters = meters;
        this.rssi = rssi;
        this.minor = minor;
        this.major = major;
        this.date = date;
    }

    @SerializedName("device_uid")
    String device_uid;
    @SerializedName("beacon_uid")
    String beacon_uid;
    @SerializedName("meters")
    float meters;
    @SerializedName("rssi")
    int rssi;
    @SerializedName("minor")
    int minor;
    @SerializedName("major")
    int major;
    @SerializedName("date")
    int date;

    /**
     * Only date and rssi have accessors, and the other fields are set by the constructor, by
     * deserialization or by same-package code.
     */
    public int getDate() {
        return date;
    }

    public int getRssi() {
        return rssi;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

}
