package com.torlarel.app.model;

import annotations.b_2;

/**
 * setDiscount and setFinePrint write mDiscount and mFinePrint, whatever their parameter names
 * suggest.
 */
public class RecentActivity {

    @b_2("discount")
    private String mDiscount;
    @b_2("fine_print")
    private String mFinePrint;
    @b_2("label")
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
