package com.torlarel.app.model;

import annotations.b_2;

/**
 * Holds a single text field, which stays null until set.
 */
public class LevelDescriptionData {

    @b_2("field")
    private String mField;

    public String getField() {
        return mField;
    }

    public void setField(String field) {
        this.mField = field;
    }

}
