/*
 * Holds a stat entry of heading, heading label and subject, read from JSON and passed between
 * Android components as a Parcelable. The three fields start as empty strings, and writeToParcel
 * and the Parcel constructor move them in the same fixed order.
 */
package com.torlarel.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardStatsData implements Parcelable {

    /**
     * Here, and for the subject, which reads "subtitle", the JSON key differs from the field name;
     * the annotation, not the field name, decides the mapping.
     */
    @SerializedName("title")
    private String mHeading = "";
    @SerializedName("heading_label")
    private String mHeadingLabel = "";
    @SerializedName("subtitle")
    private String mSubject = "";

    public RewardStatsData() {
    }

    /**
     * Overwrites the empty defaults with what was written, so a null written by writeString comes
     * back as null, not as an empty string.
     */
    public RewardStatsData(Parcel in) {
        mHeading = in.readString();
        mHeadingLabel = in.readString();
        mSubject = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHeading() {
        return this.mHeading;
    }

    public String getHeadingLabel() {
        return this.mHeadingLabel;
    }

    public String getSubject() {
        return this.mSubject;
    }

    public void setHeading(String heading) {
        this.mHeading = heading;
    }

    public void setHeadingLabel(String headingLabel) {
        this.mHeadingLabel = headingLabel;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHeading);
        dest.writeString(mHeadingLabel);
        dest.writeString(mSubject);
    }

    public static final Creator<RewardStatsData> CREATOR = new Creator<RewardStatsData>() {
        @Override
        public RewardStatsData createFromParcel(Parcel in) {
            return new RewardStatsData(in);
        }

        @Override
        public RewardStatsData[] newArray(int size) {
            return new RewardStatsData[size];
        }
    };
}
