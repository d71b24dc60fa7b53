package com.torlarel.app.model;

import annotations.b_2;

/**
 * Amount and date are raw strings; nothing here parses or validates them.
 */
public class LoyaltyActivity {
    @b_2("address")
    String address;

    @b_2("amount")
    String amount;

    @b_2("date")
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
