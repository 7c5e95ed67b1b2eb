/*
 * Gson reads status, message and one nested data object into this reply, which exposes them
 * through read-only getters.
 */
package com.lanvilor.bharat.learning.Models.ExtendValidity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of extend_validity. The JSON key "data" maps to extendValidityData.
 */
public class ExtendValidityPojo {

    /**
     * Boxed Boolean that is null when the key is missing, so testing it with a bare if would throw
     * on unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ExtendValidityData extendValidityData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ExtendValidityData getExtendValidityData() {
        return extendValidityData;
    }
}
