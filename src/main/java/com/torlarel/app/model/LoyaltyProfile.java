/*
 * Holds a person's loyalty profile as eleven string fields covering name, contact details, postal
 * address, birthday, promo and title, mapped from snake_case JSON keys, with a getter and a setter
 * for each field. Nothing converts or validates the values: the birthday and zip stay as text, and
 * the setters store whatever they receive, null or empty included.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyProfile {

    @SerializedName("address")
    private String mAddress;
    @SerializedName("birthday")
    private String mBirthday;
    @SerializedName("city")
    private String mCity;
    @SerializedName("contact_email")
    private String mContactEmail;
    @SerializedName("contact_phone")
    private String mContactPhone;
    /**
     * Given and family names are stored apart under "first" and "last", and nothing here joins
     * them.
     */
    @SerializedName("first")
    private String mFirst;
    @SerializedName("last")
    private String mLast;
    @SerializedName("promo")
    private String mPromo;
    /**
     * City, state and zip are fields separate from the address, so a full postal line has to be
     * built by the caller.
     */
    @SerializedName("state")
    private String mState;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("zip")
    private String mZip;

    public LoyaltyProfile() {
    }

    public String getAddress() {
        return this.mAddress;
    }

    public String getBirthday() {
        return this.mBirthday;
    }

    public String getCity() {
        return this.mCity;
    }

    public String getContactEmail() {
        return this.mContactEmail;
    }

    public String getContactPhone() {
        return this.mContactPhone;
    }

    public String getFirst() {
        return this.mFirst;
    }

    public String getLast() {
        return this.mLast;
    }

    public String getPromo() {
        return this.mPromo;
    }

    public String getState() {
        return this.mState;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getZip() {
        return this.mZip;
    }

    /**
     * Setters only replace the field and neither trim nor check format, so callers must validate
     * before storing.
     */
    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setContactEmail(String contactEmail) {
        this.mContactEmail = contactEmail;
    }

    public void setContactPhone(String contactPhone) {
        this.mContactPhone = contactPhone;
    }

    public void setFirst(String first) {
        this.mFirst = first;
    }

    public void setLast(String last) {
        this.mLast = last;
    }

    public void setPromo(String promo) {
        this.mPromo = promo;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setZip(String zip) {
        this.mZip = zip;
    }

}
