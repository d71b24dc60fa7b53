package com.torlarel.app.model;

import annotations.b_2;

/**
 * All four values, percent_full included, are strings. Callers must parse them before doing
 * arithmetic, and a null or non-numeric value would fail at that point.
 */
public class MarketBasket {

    @b_2("current_amount")
    private String mCurrentAmount;
    @b_2("fine_print")
    private String mFinePrint;
    @b_2("max_amount")
    private String mMaxAmount;
    @b_2("percent_full")
    private String mPercentFull;

    public MarketBasket() {
    }

    public String getCurrentAmount() {
        return this.mCurrentAmount;
    }

    public String getFinePrint() {
        return this.mFinePrint;
    }

    public String getMaxAmount() {
        return this.mMaxAmount;
    }

    public String getPercentFull() {
        return this.mPercentFull;
    }

    public void setCurrentAmount(String status) {
        this.mCurrentAmount = status;
    }

    public void setFinePrint(String label) {
        this.mFinePrint = label;
    }

    public void setMaxAmount(String status) {
        this.mMaxAmount = status;
    }

    public void setPercentFull(String percentFull) {
        this.mPercentFull = percentFull;
    }
}
