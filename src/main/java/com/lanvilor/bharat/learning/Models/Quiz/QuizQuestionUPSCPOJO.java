/*
 * Gson decodes the reply's "data" object into a QuizDataNew, which carries the attempt id and the
 * question list, next to status and message.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of startquiz for the quiz screen.
 */
public class QuizQuestionUPSCPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null if "data" is absent, so calling getData().getQuestions() would then throw.
     */
    @SerializedName("data")
    @Expose
    private QuizDataNew data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QuizDataNew getData() {
        return data;
    }
}
