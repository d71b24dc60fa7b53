/*
 * Holds the comments found under the comments key, in JSON order; the getter returns null when the
 * key is absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comments {

    @SerializedName("comments")
    List<CommentData> commentData;

    public List<CommentData> getCommentData() {
        return commentData;
    }

}
