package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer choice of a reviewed question; its id is compared with the user's answer.
 */
public class Choice {

    /**
     * Boxed Integer, so compare ids with equals. Two Integers holding 200 can be distinct objects,
     * making == false.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("choice")
    @Expose
    private String choice;

    public Integer getId() {
        return id;
    }

    public String getChoice() {
        return choice;
    }
}
