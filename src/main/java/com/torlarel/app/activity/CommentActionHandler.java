package com.torlarel.app.activity;

import app.adapter.CommentsAdapter;

/**
 * Handed to each comment row by its list (kind 1: owner is the CommentsAdapter, payload the row's
 * CommentData). When the row's comment has been deleted it is taken out of the list.
 */
public final class CommentActionHandler {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public CommentActionHandler(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    public final void onCommentDeleted() {
        CommentsAdapter adapter = (CommentsAdapter) owner;
        adapter.comments.remove(payload);
        adapter.notifyDataSetChanged();
    }
}
