/*
 * Gson fills status, message and data from the reply's keys of the same names, and callers only
 * read them through the getters; nothing here sets them afterwards.
 */
package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of viewprofile.
 */
public class ViewProfilePOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ViewProfileData data;

    /**
     * Boxed Boolean, so a reply without a status key gives null rather than false.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ViewProfileData getData() {
        return data;
    }
}
