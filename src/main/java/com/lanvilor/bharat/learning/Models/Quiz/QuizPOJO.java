/*
 * An envelope that Gson fills with status, message and one nested QuizData object, each exposed
 * through a getter.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of quiz. The JSON key "data" maps to quizData.
 */
public class QuizPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This is an object, not a list: if the reply's "data" is a JSON array, Gson throws while
     * parsing.
     */
    @SerializedName("data")
    @Expose
    private QuizData quizData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QuizData getQuizData() {
        return quizData;
    }
}
