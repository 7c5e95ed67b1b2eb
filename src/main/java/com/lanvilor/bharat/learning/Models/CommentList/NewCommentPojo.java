/*
 * Reads the response to posting a comment: status and message, the single new comment as a
 * CommentListData, and a reply count.
 */
package com.lanvilor.bharat.learning.Models.CommentList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewCommentPojo {


    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Filled from main_comment_reply_counter; stays null if the key is absent, and setReplycounter
     * can overwrite it afterwards.
     */
    @SerializedName("main_comment_reply_counter")
    @Expose
    private Integer replycounter;

    @SerializedName("data")
    @Expose
    private CommentListData data = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CommentListData getData() {
        return data;
    }

    public Integer getReplycounter() {
        return replycounter;
    }

    public void setReplycounter(Integer replycounter) {
        this.replycounter = replycounter;
    }
}
