/*
 * Holds one page of reviewed answers, each a ResultData row, with the paging numbers stored next
 * to the list.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of result (answer review).
 */
public class ResultPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<ResultData> data;

    /**
     * currentPage and lastPage are boxed and null when absent. Compare them with equals or after a
     * null check, not with ==, which compares Integer objects by identity.
     */
    @SerializedName("currentPage")
    @Expose
    private Integer currentPage;

    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultData> getData() {
        return data;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
