package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One loyalty card on the user's account; the id is what the remove-card request sends.
 */
public class Card {

    @SerializedName("id")
    private long id;

    public Card() {}

    public Card(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
