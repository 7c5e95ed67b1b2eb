package com.lanvilor.bharat.learning.Models.ViewMore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video or course of a search result. course_id is a String that callers pass to
 * Integer.parseInt.
 */
public class Video {

    /**
     * Boxed, so it is null when the entry has no id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * A String in the JSON. A null or non-numeric value makes the callers' Integer.parseInt throw
     * NumberFormatException.
     */
    @SerializedName("course_id")
    @Expose
    private String courseId;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCourseId() {
        return courseId;
    }
}
