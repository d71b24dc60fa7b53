/*
 * Holds one activity entry of address, amount and date, all kept as raw strings with no parsing,
 * and set only by deserialization or by same-package access to the fields.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyActivity {
    @SerializedName("address")
    String address;

    @SerializedName("amount")
    String amount;

    @SerializedName("date")
    String date;

    public LoyaltyActivity() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getDate() {
        return this.date;
    }
}
