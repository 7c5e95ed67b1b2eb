/*
 * Holds a decoded course-list reply. Gson fills each private field from the JSON key named in its
 * @SerializedName, and the getters hand the values out unchanged. There are no setters, so after
 * parsing the object is only read.
 */
package com.lanvilor.bharat.learning.Models.CoursesList;

import com.lanvilor.bharat.learning.Models.Discover.DiscoverBanner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of verticalAllCourses and quick_cart_list.
 */
public class CoursesListPojo {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<CoursesListData> data;

    @SerializedName("banner")
    @Expose
    private List<DiscoverBanner> banner;

    /**
     * Boxed, so it stays null when the reply has no "lastPage" key; unboxing it into an int would
     * then throw NullPointerException.
     */
    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CoursesListData> getData() {
        return data;
    }

    public List<DiscoverBanner> getBanner() {
        return banner;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
