/*
 * Holds the current fuel discount as three display strings, discount, fine print and label, filled
 * by Gson or through the setters. The discount amount stays a string, so any arithmetic needs the
 * caller to parse it first.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CurrentDiscount {
    @SerializedName("discount")
    private String mDiscount;
    @SerializedName("fine_print")
    private String mFinePrint;
    @SerializedName("label")
    private String mLabel;

    public String getDiscount() { return mDiscount; }

    public String getFinePrint() {
        return mFinePrint;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setDiscount(String discount) {
        mDiscount = discount;
    }

    public void setFinePrint(String mFinePrint) {
        this.mFinePrint = mFinePrint;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
