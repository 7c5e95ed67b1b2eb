package com.lanvilor.bharat.learning.Models.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the course "features" list; only the display name is mapped.
 */
public class FeatureData {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Null when a feature entry has no "name"; any other keys are ignored.
     */
    public String getName() {
        return name;
    }
}
