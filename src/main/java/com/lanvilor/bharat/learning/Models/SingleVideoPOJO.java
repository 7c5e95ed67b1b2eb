/*
 * Gson maps the reply's status, message and data keys into these fields, and the getters hand them
 * out unchanged; the class has no setters.
 */
package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope around SingleVideoData for videobyid.
 */
public class SingleVideoPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private SingleVideoData data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply carries no data object.
     */
    public SingleVideoData getData() {
        return data;
    }
}
