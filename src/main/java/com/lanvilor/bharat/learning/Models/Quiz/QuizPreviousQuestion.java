/*
 * A minimal envelope with only status and message; Gson ignores any other key in the reply.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of previoussinglequestion; nothing is read from it.
 */
public class QuizPreviousQuestion {

    /**
     * Boxed, so a missing key leaves it null.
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
