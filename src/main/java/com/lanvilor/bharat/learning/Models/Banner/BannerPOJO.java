package com.lanvilor.bharat.learning.Models.Banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of promotion (and the never-called banner). On a true status "data" and "contact" are
 * read without a null check.
 */
public class BannerPOJO {

    /**
     * Boxed: a reply without "status" gives null here, not false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<BannerData> data;

    @SerializedName("contact")
    @Expose
    private Contact contact;

    @SerializedName("course_types")
    @Expose
    private List<CourseType> courseTypes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no "data" key, and an empty list when it sends [].
     */
    public List<BannerData> getData() {
        return data;
    }

    public Contact getContact() {
        return contact;
    }

    public List<CourseType> getCourseTypes() {
        return courseTypes;
    }
}
