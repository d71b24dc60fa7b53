package com.torlarel.app.model;

import annotations.b_2;

/**
 * actualPoints has a getter but no setter; the other fields have both.
 */
public class RedeemPointsRewardData {

    /**
     * actual_points is a string while points is a boxed Long. The two are stored separately and
     * never compared or reconciled here.
     */
    @b_2("actual_points")
    private String actualPoints;
    @b_2("button")
    private String mButton;
    @b_2("fine_print")
    private String mFinePrint;
    @b_2("id")
    private String mId;
    @b_2("image_url")
    private String mImageUrl;
    /**
     * Null when absent, and unboxing it into a long would throw.
     */
    @b_2("points")
    private Long mPoints;
    @b_2("redeem_prompt")
    private String mRedeemPrompt;
    @b_2("subject")
    private String mSubject;

    public RedeemPointsRewardData() {
    }

    public String getActualPoints() {
        return this.actualPoints;
    }

    public String getButton() {
        return this.mButton;
    }

    public String getFinePrint() {
        return this.mFinePrint;
    }

    public String getId() {
        return this.mId;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public Long getPoints() {
        return this.mPoints;
    }

    public String getRedeemPrompt() {
        return this.mRedeemPrompt;
    }

    public String getSubject() {
        return this.mSubject;
    }

    public void setButton(String button) {
        this.mButton = button;
    }

    public void setFinePrint(String finePrint) {
        this.mFinePrint = finePrint;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setPoints(Long points) {
        this.mPoints = points;
    }

    public void setRedeemPrompt(String reedemPrompt) {
        this.mRedeemPrompt = reedemPrompt;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }
}
