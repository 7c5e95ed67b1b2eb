/*
 * Decodes a board-list reply into status, message and a list of BoardData. BoardData declares no
 * fields, so each element parses to an empty object whatever keys it has.
 */
package com.lanvilor.bharat.learning.Models.School;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the never-called getboard endpoint.
 */
public class BoardPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<BoardData> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BoardData> getData() {
        return data;
    }
}
