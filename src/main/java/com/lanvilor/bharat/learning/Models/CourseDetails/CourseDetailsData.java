/*
 * Holds the details of one course as Gson reads them from the data object of a course response:
 * image, name, intoVideo fields, text lists of what it includes and offers, tags, enrolment count,
 * plan and price fields, and whether it is purchased. All members are getters, so nothing here
 * changes the values after deserialization.
 */
package com.lanvilor.bharat.learning.Models.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseDetailsData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("intoVideo")
    @Expose
    private String intoVideo;

    @SerializedName("intoVideoLinkID")
    @Expose
    private String intoVideoLinkID;
    /**
     * These four lists are declared final and set to null, so no code in this class assigns them
     * and only deserialization can supply them; a getter returns null whenever the matching key is
     * missing, so callers should check before looping.
     */
    @SerializedName("what_you_will_get")
    @Expose
    private final List<WhatYouWillGet> whatYouWillGet = null;
    @SerializedName("features")
    @Expose
    private final List<FeatureData> features = null;
    @SerializedName("includes")
    @Expose
    private final List<Include> includes = null;
    @SerializedName("contents")
    @Expose
    private final List<Content> contents = null;
    @SerializedName("tags")
    @Expose
    private String tags;

    @SerializedName("total_enrolled")
    @Expose
    private Integer totalEnrolled;



    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("plan_gst")
    @Expose
    private Integer planGst;
    /**
     * Price, GST amount and subtotal are kept as the text the server sent, not as numbers, so any
     * arithmetic needs parsing first, while plan_gst above is read as an Integer.
     */
    @SerializedName("plan_gst_price")
    @Expose
    private String planGstPrice;
    @SerializedName("plan_gst_amount")
    @Expose
    private String planGstAmount;
    @SerializedName("plan_sub_total")
    @Expose
    private String planSubTotal;

    @SerializedName("plan_expiry_date")
    @Expose
    private String planExpiryDate;
    @SerializedName("plan_validity")
    @Expose
    private String planValidity;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a number such as 3 becomes a
     * Double 3.0, a string stays a String, and null stays null.
     */
    @SerializedName("plan_no_of_installment")
    @Expose
    private Object planNoOfInstallment;
    @SerializedName("plan_price_format")
    @Expose
    private String planPriceFormat;

    @SerializedName("is_purchased")
    @Expose
    private Boolean isPurchased;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getIntoVideo() {
        return intoVideo;
    }

    /**
     * Returns the overview field declared just below; where a field sits in the class does not
     * affect how Gson fills it.
     */
    public String getOverview() {
        return overview;
    }

    @SerializedName("overview")
    @Expose
    private String overview;

    public String getIntoVideoLinkID() {
        return intoVideoLinkID;
    }

    public List<WhatYouWillGet> getWhatYouWillGet() {
        return whatYouWillGet;
    }

    public List<Include> getIncludes() {
        return includes;
    }

    public List<FeatureData> getFeatures() {
        return features;
    }

    public String getTags() {
        return tags;
    }

    public Integer getTotalEnrolled() {
        return totalEnrolled;
    }

    public String getPlanName() {
        return planName;
    }

    public Integer getPlanGst() {
        return planGst;
    }

    public String getPlanGstPrice() {
        return planGstPrice;
    }

    public String getPlanExpiryDate() {
        return planExpiryDate;
    }

    public String getPlanValidity() {
        return planValidity;
    }

    public Object getPlanNoOfInstallment() {
        return planNoOfInstallment;
    }

    public String getPlanPriceFormat() {
        return planPriceFormat;
    }

    public List<Content> getContents() {
        return contents;
    }

    public String getPlanGstAmount() {
        return planGstAmount;
    }

    public String getPlanSubTotal() {
        return planSubTotal;
    }

    public Boolean getPurchased() {
        return isPurchased;
    }
}
