/*
 * Holds one page of search results parsed by Gson. It has paging fields (current, first and last
 * item and page, page size, total, whether more pages exist, and the neighbouring page URLs), a
 * status and message, a count, and two lists of Video under the videos and course keys. All
 * members are read-only getters over Gson-filled fields.
 */
package com.lanvilor.bharat.learning.Models.Search;

import com.lanvilor.bharat.learning.Models.ViewMore.Video;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPojo {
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
     * Typed as Object, so Gson yields null for JSON null, a String for a URL, and a map for a JSON
     * object; callers must check the type before use.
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
     * Both lists start null, and Gson leaves them null when the key is missing, so an absent list
     * must be checked before iterating instead of being treated as empty.
     */
    @SerializedName("videos")
    @Expose
    private List<Video> videos = null;

    @SerializedName("course")
    @Expose
    private List<Video> course = null;

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("count")
    @Expose
    private Integer count;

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

    public List<Video> getVideos() {
        return videos;
    }

    public List<Video> getCourse() {
        return course;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCount() {
        return count;
    }
}
