/*
 * Wraps one page of comments from a paged JSON response: a status flag and message, the paging
 * numbers, and the comments themselves under data, each read into a CommentListData. Nothing here
 * is set after deserialization; every member only reads back what Gson filled.
 */
package com.lanvilor.bharat.learning.Models.CommentList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListPojo {


    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("currentPage")
    @Expose
    private Integer currentPage;
    @SerializedName("firstItem")
    @Expose
    private Integer firstItem;
    @SerializedName("hasMorePages")
    @Expose
    private Boolean hasMorePages;
    @SerializedName("lastItem")
    @Expose
    private Integer lastItem;
    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;
    /**
     * Typed as Object, so Gson stores a JSON string here as a String and a JSON null as null;
     * callers must check the runtime type before using it as a link, and the same holds for
     * previousPageUrl.
     */
    @SerializedName("nextPageUrl")
    @Expose
    private Object nextPageUrl;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    @SerializedName("previousPageUrl")
    @Expose
    private Object previousPageUrl;
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Stays null when the response has no data key, so an empty page and a missing list differ;
     * check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<CommentListData> data = null;


    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getFirstItem() {
        return firstItem;
    }

    public Boolean getHasMorePages() {
        return hasMorePages;
    }

    public Integer getLastItem() {
        return lastItem;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public Object getPreviousPageUrl() {
        return previousPageUrl;
    }

    public Integer getTotal() {
        return total;
    }

    public List<CommentListData> getData() {
        return data;
    }

}
