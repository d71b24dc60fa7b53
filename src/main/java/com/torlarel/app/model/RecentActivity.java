/*
 * Holds one recent-activity row of a label, a discount text and fine print, all as strings from
 * JSON.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class RecentActivity {

    @SerializedName("discount")
    private String mDiscount;
    @SerializedName("fine_print")
    private String mFinePrint;
    @SerializedName("label")
    private String mLabel;

    public RecentActivity() {
    }

    public String getDiscount() {
        return this.mDiscount;
    }

    public String getFinePrint() {
        return this.mFinePrint;
    }

    public String getLabel() {
        return this.mLabel;
    }

    /**
     * Each setter stores its argument unchanged in the field its own name gives, whatever the
     * parameter is called.
     */
    public void setDiscount(String status) {
        this.mDiscount = status;
    }

    public void setFinePrint(String dealDate) {
        this.mFinePrint = dealDate;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

}
