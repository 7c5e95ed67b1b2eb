package com.lanvilor.bharat.learning.Models.HomeData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope around a list of HomeModel rows (useractivity, quizvideo and the legacy playlists).
 */
public class HomeModelPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when "data" is missing. An empty JSON array gives an empty list, not null.
     */
    @SerializedName("data")
    @Expose
    private List<HomeModel> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HomeModel> getData() {
        return data;
    }
}
