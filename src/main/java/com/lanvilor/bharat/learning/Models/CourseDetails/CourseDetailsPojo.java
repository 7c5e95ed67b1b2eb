/*
 * Top-level response for a course details request: Gson reads status and message, and the nested
 * data object into a CourseDetailsData, which stays null if the response has no data key.
 */
package com.lanvilor.bharat.learning.Models.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDetailsPojo {


    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;


    @SerializedName("data")
    @Expose
    private CourseDetailsData data;

    public Boolean getStatus() {
        return status;
    }

    public CourseDetailsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
