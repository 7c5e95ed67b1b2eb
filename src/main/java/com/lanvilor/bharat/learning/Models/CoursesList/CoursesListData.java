/*
 * Gson fills the five fields by their serialized names, and the class exposes only getters, so
 * nothing in it changes a row after parsing. The types are boxed, so a missing id or
 * total_enrolled arrives as null rather than zero, and any caller that unboxes them must allow for
 * that.
 */
package com.lanvilor.bharat.learning.Models.CoursesList;

import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course row of a vertical's course list or of the cart. A null planset shows "No Plan".
 */
public class CoursesListData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("total_enrolled")
    @Expose
    private Integer totalEnrolled;

    @SerializedName("planset")
    @Expose
    private Planset planset;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Integer getTotalEnrolled() {
        return totalEnrolled;
    }

    public Planset getPlanset() {
        return planset;
    }
}
