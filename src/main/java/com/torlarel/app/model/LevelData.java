/*
 * Carries one level's id, subject, title, image link, set flag and description entries, read from
 * JSON through Gson and passed between Android components as a Parcelable. A Parcel is read back
 * by position, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. CREATOR is what the platform calls to rebuild instances.
 */
package com.torlarel.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LevelData implements Parcelable {

    @SerializedName("id")
    private Long mId;
    @SerializedName("subject")
    private String mSubject;
    @SerializedName("title")
    private String mTitle;
    /**
     * Unlike the other fields this one has no setter, so only deserialization or the Parcel
     * constructor fills it.
     */
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("set")
    private Boolean mSet;
    @SerializedName("description")
    private List<LevelDescriptionData> mDescription;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and readValue gives back a
     * null id or flag as null.
     */
    public LevelData(Parcel in) {
        mId = (Long) in.readValue(Long.class.getClassLoader());
        mSubject = in.readString();
        mTitle = in.readString();
        image_url = in.readString();
        mSet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A fresh list is needed because readList appends into an existing list, and a null list
        // written by writeList comes back here as an empty list, not null.
        mDescription = new ArrayList();
        in.readList(mDescription, LevelDescriptionData.class.getClassLoader());
    }

    public LevelData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<LevelDescriptionData> getDescription() {
        return mDescription;
    }

    public Long getId() {
        return mId;
    }

    public String getImageUrl() {
        return image_url;
    }

    public Boolean getSet() {
        return mSet;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(List<LevelDescriptionData> description) {
        mDescription = description;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setSet(Boolean set) {
        mSet = set;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue is used for the boxed id and flag so that a null is written as null and is
        // not unboxed.
        out.writeValue(mId);
        out.writeString(mSubject);
        out.writeString(mTitle);
        out.writeString(image_url);
        out.writeValue(mSet);
        out.writeList(mDescription);
    }

    public static final Creator<LevelData> CREATOR = new Creator<LevelData>() {
        @Override
        public LevelData createFromParcel(Parcel in) {
            return new LevelData(in);
        }

        @Override
        public LevelData[] newArray(int size) {
            return new LevelData[size];
        }
    };


}
