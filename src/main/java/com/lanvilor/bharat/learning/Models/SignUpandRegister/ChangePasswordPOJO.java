package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of changePassword and of the comment like, edit and delete calls. "counter" is the like
 * count after a like or dislike; "main_comment_reply_counter" the parent's reply count after a
 * reply is deleted. Both are null when absent.
 */
public class ChangePasswordPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Boxed: null means the key was absent, not a count of 0. Check it before unboxing or showing
     * it.
     */
    @SerializedName("counter")
    @Expose
    private Integer counter;

    /**
     * The long JSON key "main_comment_reply_counter" maps to the short field replycounter.
     */
    @SerializedName("main_comment_reply_counter")
    @Expose
    private Integer replycounter;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCounter() {
        return counter;
    }

    public Integer getReplycounter() {
        return replycounter;
    }
}
