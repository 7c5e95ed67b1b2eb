package com.lanvilor.bharat.learning.Models.StateDistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the district, vertical-category and course lists; the label is always "city".
 */
public class DistrictData {

    /**
     * Boxed; an entry without an id leaves it null, and unboxing that throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("city")
    @Expose
    private String city;

    public Integer getId() {
        return id;
    }

    public String getCity() {
        return city;
    }
}
