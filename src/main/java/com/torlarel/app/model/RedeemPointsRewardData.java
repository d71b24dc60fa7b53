/*
 * Describes one reward that points can be redeemed for: id, subject, image link, button text, fine
 * print, redeem prompt and two points values, with setters for all but actualPoints.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class RedeemPointsRewardData {

    /**
     * Kept as text apart from the numeric points field; nothing here keeps the two in step, and
     * with no setter only deserialization fills it.
     */
    @SerializedName("actual_points")
    private String actualPoints;
    @SerializedName("button")
    private String mButton;
    @SerializedName("fine_print")
    private String mFinePrint;
    /**
     * The id is a string, so a numeric JSON id is stored as its text.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("image_url")
    private String mImageUrl;
    /**
     * Boxed Long, so a missing value is null; compare or unbox it only after a null check.
     */
    @SerializedName("points")
    private Long mPoints;
    @SerializedName("redeem_prompt")
    private String mRedeemPrompt;
    @SerializedName("subject")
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
