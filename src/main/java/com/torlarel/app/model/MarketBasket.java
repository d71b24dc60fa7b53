/*
 * Holds a basket's current amount, maximum amount, fill percentage and fine print, all as strings
 * taken straight from JSON.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class MarketBasket {

    @SerializedName("current_amount")
    private String mCurrentAmount;
    @SerializedName("fine_print")
    private String mFinePrint;
    @SerializedName("max_amount")
    private String mMaxAmount;
    /**
     * The percentage arrives as text and is never recomputed from the current and maximum amounts,
     * so the class does not keep the three consistent.
     */
    @SerializedName("percent_full")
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

    /**
     * Each setter stores its argument unchanged, whatever the parameter is called.
     */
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
