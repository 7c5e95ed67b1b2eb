/*
 * Maps one entry of the what_you_will_get list in course details, holding only its name string.
 */
package com.lanvilor.bharat.learning.Models.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhatYouWillGet {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
