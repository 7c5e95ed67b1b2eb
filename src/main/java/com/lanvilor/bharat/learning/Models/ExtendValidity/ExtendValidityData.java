/*
 * Holds the details needed to extend a plan's validity: date range, course name and image,
 * formatted price, plan id, expiry state and validity. Gson reads all of it from JSON, and getters
 * expose it.
 */
package com.lanvilor.bharat.learning.Models.ExtendValidity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtendValidityData {

    /**
     * This primitive boolean, like the one for is_expired, defaults to false when its key is
     * missing, so a missing value cannot be told apart from false.
     */
    @SerializedName("is_custom")
    @Expose
    private boolean isCustom;
    @SerializedName("start_datetime")
    @Expose
    private String startDateTime;
    @SerializedName("end_datetime")
    @Expose
    private String endDateTime;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    @SerializedName("course_image")
    @Expose
    private String courseImage;
    /**
     * Takes the formatted price string from the price_format key; getPrice returns it unchanged.
     */
    @SerializedName("price_format")
    @Expose
    private String price;
    /**
     * Boxed Integer, so a missing plan_id stays null and unboxing it would throw.
     */
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    @SerializedName("is_expired")
    @Expose
    private boolean isPlanExpired;
    @SerializedName("plan_expiry_date")
    @Expose
    private String planExpiryDate;
    @SerializedName("validity")
    @Expose
    private String validity;


    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getPrice() {
        return price;
    }

    public Integer getPlanId() {
        return planId;
    }

    public boolean isPlanExpired() {
        return isPlanExpired;
    }

    public String getPlanExpiryDate() {
        return planExpiryDate;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isCustom() {
        return isCustom;
    }
}
