/*
 * Describes one plan or content item parsed from JSON, covering pricing strings, validity and
 * expiry, login type, a class link, media details and identifiers. Several Java names differ from
 * their JSON keys, so find a key by its annotation rather than by the field name.
 */
package com.lanvilor.bharat.learning.Models.Discover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ALL suppression silences every warning for this class, not only warnings about unused
 * members.
 */
@SuppressWarnings("ALL")
public class Planset {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;



    /**
     * Price and amount values are kept as the strings that were sent, so any arithmetic on them
     * needs parsing first.
     */
    @SerializedName("gst_price")
    @Expose
    private String gstPrice;
    @SerializedName("login_type")
    @Expose
    private Integer loginType;
    @SerializedName("classmanagement_id")
    @Expose
    private Integer classmanagementId;
    @SerializedName("price_format")
    @Expose
    private String priceFormat;
    @SerializedName("plan_expiry_date")
    @Expose
    private String planExpiryDate;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here, for example a Boolean, a
     * Double or a String, and callers must test its type before using it.
     */
    @SerializedName("is_preview")
    @Expose
    private Object isPreview;
    /**
     * Filled from the full_name key even though the field is named subjectfullname.
     */
    @SerializedName("full_name")
    @Expose
    private String subjectfullname;

    @SerializedName("image")
    @Expose

    private String image;
    /**
     * The duration key lands in videoduration as a raw string, with no time parsing.
     */
    @SerializedName("duration")
    @Expose
    private String videoduration;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Mapped from the sub_total key; getCoursePrice returns this value.
     */
    @SerializedName("sub_total")
    @Expose
    private String coursePrice;

    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    @SerializedName("hash_id")
    @Expose
    private String hashId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGstPrice() {
        return gstPrice;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public Integer getClassmanagementId() {
        return classmanagementId;
    }

    public String getPriceFormat() {
        return priceFormat;
    }

    public String getPlanExpiryDate() {
        return planExpiryDate;
    }

    public String getValidity() {
        return validity;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public String getSubjectfullname() {
        return subjectfullname;
    }

    public String getImage() {
        return image;
    }

    public String getVideoduration() {
        return videoduration;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishedat() {
        return publishedAt;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public String getHashId() {
        return hashId;
    }

    public Object getIsPreview() {
        return isPreview;
    }
}
