/*
 * Models a single comment as received in JSON: id, author, vote count, text, optional image,
 * reported flag and created value. Gson fills the fields directly, while the full constructor and
 * the setters let code build or update a comment in place. The ListItemType constructor hands only
 * an item type to BaseData and leaves every comment field empty.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CommentData extends BaseData {
    @SerializedName("id")
    int id;
    @SerializedName("user")
    CommentUser commentUser;
    @SerializedName("votes")
    int votes;
    @SerializedName("comment")
    String comment;
    @SerializedName("image")
    String image;
    @SerializedName("reported")
    boolean reported;
    @SerializedName("created")
    long created;

    public CommentData() {
    }

    public CommentData(int id, CommentUser commentUser, int votes, String comment, String image, boolean reported, long created) {
        this.id = id;
        this.commentUser = commentUser;
        this.votes = votes;
        this.comment = comment;
        this.image = image;
        this.reported = reported;
        this.created = created;
    }

    /**
     * For instances built this way id, votes and created stay 0, reported stays false, and the
     * strings and user stay null.
     */
    public CommentData(ListItemType type) {
        super(type);
    }

    public String getComment() {
        return comment;
    }

    public CommentUser getCommentUser() {
        return commentUser;
    }

    public long getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getVotes() {
        return votes;
    }

    public boolean isReported() {
        return reported;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentUser(CommentUser commentUser) {
        this.commentUser = commentUser;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The setter is named setIsReported while the getter is isReported; Gson reads the field
     * itself, so the JSON key reported is unaffected.
     */
    public void setIsReported(boolean reported) {
        this.reported = reported;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }
}
