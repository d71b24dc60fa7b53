/*
 * Wraps one CommentData found under the comment key; getCommentData returns null if the key is
 * missing.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Comment extends BaseResponse {

    @SerializedName("comment")
    CommentData commentData;

    public CommentData getCommentData() {
        return commentData;
    }
}
