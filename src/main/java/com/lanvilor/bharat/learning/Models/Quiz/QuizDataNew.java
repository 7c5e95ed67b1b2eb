package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Payload of startquiz for the quiz screen: the attempt's unique id and its questions in order.
 */
public class QuizDataNew {

    @SerializedName("unique_id")
    @Expose
    private Integer uniqueId;

    /**
     * Declared as ArrayList, so Gson builds one directly, keeping the JSON array's order for index
     * access.
     */
    @SerializedName("questions")
    @Expose
    private ArrayList<QuizQuestionData> questions;

    public Integer getUniqueId() {
        return uniqueId;
    }

    public ArrayList<QuizQuestionData> getQuestions() {
        return questions;
    }
}
