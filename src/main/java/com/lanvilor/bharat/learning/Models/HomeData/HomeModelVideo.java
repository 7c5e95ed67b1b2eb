package com.lanvilor.bharat.learning.Models.HomeData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video inside a HomeModel row. Ids are boxed; the course id is put in an int extra.
 */
public class HomeModelVideo {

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
     * The key is "courseid" without an underscore, unlike "course_id" in LeaderBoardData. Unboxing
     * a null value into an int throws NullPointerException.
     */
    @SerializedName("courseid")
    @Expose
    private Integer courseid;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public Integer getCourseid() {
        return courseid;
    }
}
