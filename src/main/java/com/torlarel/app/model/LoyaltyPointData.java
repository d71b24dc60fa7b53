package com.torlarel.app.model;

import annotations.b_2;

import java.util.List;

public class LoyaltyPointData {

    @b_2("activity")
    List<LoyaltyActivity> activity;

    /**
     * points is a primitive int, so an absent value reads as 0, not null.
     */
    @b_2("points")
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
