package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a comment, and how the signed-in user voted on the comment: 1 up, -1 down, 0 not
 * at all.
 */
public class CommentUser {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("voted")
    private int voted;

    public CommentUser() {}

    public CommentUser(int id, String name, int voted) {
        this.id = id;
        this.name = name;
        this.voted = voted;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVoted() {
        return voted;
    }
}
