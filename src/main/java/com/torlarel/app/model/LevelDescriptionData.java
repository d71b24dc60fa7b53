/*
 * Wraps a single string read from the JSON key "field", which a plain getter and setter expose.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class LevelDescriptionData {

    @SerializedName("field")
    private String mField;

    public String getField() {
        return mField;
    }

    public void setField(String field) {
        this.mField = field;
    }

}
