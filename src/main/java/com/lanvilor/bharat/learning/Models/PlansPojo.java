package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the never-called plans and pcs_upcoming_test endpoints; nothing is read from it.
 */
public class PlansPojo {

    /**
     * Boxed status, so compare with Boolean.TRUE.equals rather than unboxing a possible null.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
