package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the suggestion search (search without "type"). A null "data" breaks the list copy.
 */
public class SearchViewPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null only when "data" is missing or JSON null. An empty array still gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<SearchViewData> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SearchViewData> getData() {
        return data;
    }
}
