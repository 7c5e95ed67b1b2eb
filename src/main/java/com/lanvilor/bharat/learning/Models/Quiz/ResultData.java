package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reviewed question with the user's answer; a null answer is treated as unattempted.
 */
public class ResultData {

    @SerializedName("question")
    @Expose
    private Question question;

    /**
     * Boxed so an unanswered question stays null. A primitive int would silently read as 0.
     */
    @SerializedName("user_answer")
    @Expose
    private Integer userAnswer;

    public Question getQuestion() {
        return question;
    }

    public Integer getUserAnswer() {
        return userAnswer;
    }
}
