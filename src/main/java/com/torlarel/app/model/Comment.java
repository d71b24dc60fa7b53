package com.torlarel.app.model;

import annotations.SerializedName;

/**
 * Response wrapping a single comment under the comment key.
 */
public class Comment extends BaseResponse {

    @SerializedName("comment")
    CommentData commentData;

    public CommentData getCommentData() {
        return commentData;
    }
}
