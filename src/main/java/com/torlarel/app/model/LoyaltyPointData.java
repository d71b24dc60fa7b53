/*
 * Pairs a points total with a list of activity entries; points is a primitive int, so a missing
 * key reads as 0, while a missing list reads as null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyPointData {

    @SerializedName("activity")
    List<LoyaltyActivity> activity;

    @SerializedName("points")
    int points;

    public LoyaltyPointData() {
    }

    public List<LoyaltyActivity> getActivity() {
        return this.activity;
    }

    public int getPoints() {
        return this.points;
    }
}
