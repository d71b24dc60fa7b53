/*
 * Holds a palette of named colour values that Gson reads from JSON, one string per role such as
 * accept, redeem, tile and text colours. Each getter returns its string exactly as received,
 * without parsing it, and returns null when the key is absent, so callers convert and null-check
 * the value themselves.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Colors {
    /**
     * The m prefix belongs only to the Java field; the JSON key is the annotation value, and with
     * private fields and no setters, reflection such as Gson's is the only way these get set.
     */
    @SerializedName("accept")
    private String mAccept;
    @SerializedName("accept_light")
    private String mAcceptLight;
    @SerializedName("background")
    private String mBackground;
    @SerializedName("black")
    private String mBlack;
    @SerializedName("field_grey")
    private String mFieldGrey;
    @SerializedName("general_text")
    private String mGeneralText;
    @SerializedName("primary")
    private String mPrimary;
    @SerializedName("redeem")
    private String mRedeem;
    @SerializedName("redeem_light")
    private String mRedeemLight;
    @SerializedName("secondary")
    private String mSecondary;
    @SerializedName("tile_grey")
    private String mTileGrey;
    @SerializedName("tile_grey_light")
    private String mTileGreyLight;
    @SerializedName("white")
    private String mWhite;

    public String getAccept() {
        return mAccept;
    }

    public String getAcceptLight() {
        return mAcceptLight;
    }

    public String getBackground() {
        return mBackground;
    }

    public String getBlack() {
        return mBlack;
    }

    public String getFieldGrey() {
        return mFieldGrey;
    }

    public String getGeneralText() {
        return mGeneralText;
    }

    public String getPrimary() {
        return mPrimary;
    }

    public String getRedeem() {
        return mRedeem;
    }

    public String getRedeemLight() {
        return mRedeemLight;
    }

    public String getSecondary() {
        return mSecondary;
    }

    public String getTileGrey() {
        return mTileGrey;
    }

    public String getTileGreyLight() {
        return mTileGreyLight;
    }

    public String getWhite() {
        return mWhite;
    }
}
