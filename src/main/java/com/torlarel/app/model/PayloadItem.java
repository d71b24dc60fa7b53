package com.torlarel.app.model;

import annotations.b_2;

public class PayloadItem {

    /**
     * Leaves both strings null and every number zero.
     */
    public PayloadItem() {
    }

    /**
     * minor comes before major here, and both are int, so a swapped call still compiles.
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

    @b_2("device_uid")
    String device_uid;
    @b_2("beacon_uid")
    String beacon_uid;
    @b_2("meters")
    float meters;
    @b_2("rssi")
    int rssi;
    @b_2("minor")
    int minor;
    @b_2("major")
    int major;
    /**
     * date is a 32-bit int; a long value must be narrowed before it is passed in.
     */
    @b_2("date")
    int date;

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
