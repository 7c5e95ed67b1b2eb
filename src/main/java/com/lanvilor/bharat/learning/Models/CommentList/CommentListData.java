/*
 * Holds one comment as Gson reads it from a JSON object, mapping snake_case keys such as
 * like_counter or user_id onto fields. Getters expose what was read, and the setters for the like
 * and dislike flags, both counters and the comment text let the same object be updated in place
 * after it is built.
 */
package com.lanvilor.bharat.learning.Models.CommentList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentListData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("like_counter")
    @Expose
    private Integer likeCounter;
    @SerializedName("reply_counter")
    @Expose
    private Integer replyCounter;
    @SerializedName("is_like")
    @Expose
    private Boolean isLike;
    @SerializedName("is_dislike")
    @Expose
    private Boolean isDislike;
    @SerializedName("since")
    @Expose
    private String since;
    @SerializedName("photo")
    @Expose
    private String photo;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_id")
    @Expose
    private Integer userid;

    public Integer getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getLikeCounter() {
        return likeCounter;
    }

    public Integer getReplyCounter() {
        return replyCounter;
    }

    /**
     * Unboxes the stored Boolean, so it returns a value only when is_like was present and
     * non-null; a missing or null key makes this call throw NullPointerException.
     */
    public boolean getIsLike() {
        return isLike;
    }

    /**
     * Same unboxing as getIsLike: is_dislike must have been read as true or false, or the call
     * throws NullPointerException.
     */
    public boolean getIsDislike() {
        return isDislike;
    }

    public String getSince() {
        return since;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    public void setDislike(Boolean dislike) {
        isDislike = dislike;
    }

    public void setLikeCounter(Integer likeCounter) {
        this.likeCounter = likeCounter;
    }

    public void setReplyCounter(Integer replyCounter) {
        this.replyCounter = replyCounter;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getUserid() {
        return userid;
    }
}
