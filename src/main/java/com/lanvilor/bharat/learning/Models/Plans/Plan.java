package com.lanvilor.bharat.learning.Models.Plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plan state of a course. status is boxed: only an explicit false raises the expiry alert; colour
 * goes to Color.parseColor.
 */
public class Plan {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The spelling matches the JSON key. Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and
     * throws IllegalArgumentException on an unknown value.
     */
    @SerializedName("colour")
    @Expose
    private String colour;

    /**
     * Boxed like status: true, false or null when the key is absent.
     */
    @SerializedName("extend")
    @Expose
    private Boolean extend;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getColour() {
        return colour;
    }

    public Boolean getExtend() {
        return extend;
    }
}
