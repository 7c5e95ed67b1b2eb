/*
 * Decodes a preview reply into status, message and a list of QuizPreviewData entries.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the never-called quizpreview endpoint.
 */
public class QuizPreviewPojo {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when "data" is absent. Gson builds the list from a JSON array and throws if the key
     * holds an object instead.
     */
    @SerializedName("data")
    @Expose
    private List<QuizPreviewData> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizPreviewData> getData() {
        return data;
    }
}
