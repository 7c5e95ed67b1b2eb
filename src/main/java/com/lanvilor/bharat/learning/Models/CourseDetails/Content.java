package com.lanvilor.bharat.learning.Models.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject row of a course's contents. Its id is sent as subject_id when the row is expanded.
 */
public class Content {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    /**
     * Integer, so a row without "id" gives null rather than 0.
     */
    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }
}
