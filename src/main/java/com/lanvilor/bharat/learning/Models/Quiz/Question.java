package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reviewed question with its choices and the id of the correct one. The choice list is copied,
 * so it must not be null.
 */
public class Question {

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("question_image")
    @Expose
    private String question_image;

    @SerializedName("correctansdes")
    @Expose
    private String correctansdes;

    /**
     * An empty JSON array yields an empty list, which copies fine. Only a missing or null key
     * gives null.
     */
    @SerializedName("choice")
    @Expose
    private List<Choice> choice;

    /**
     * Boxed: match it against Choice ids with equals, not ==, since equal values above 127 may be
     * distinct objects.
     */
    @SerializedName("answer")
    @Expose
    private Integer answer;

    public String getQuestion() {
        return question;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public String getCorrectansdes() {
        return correctansdes;
    }

    public List<Choice> getChoice() {
        return choice;
    }

    public Integer getAnswer() {
        return answer;
    }
}
