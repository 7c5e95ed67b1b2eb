/*
 * Top-level wrapper for the discover response, holding app-version flags and messages, a status
 * flag, a message, and the data object parsed into DiscoverData.
 */
package com.lanvilor.bharat.learning.Models.Discover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
    public class DiscoverPojo {

    /**
     * These are boxed Booleans rather than booleans, so a missing key leaves null and callers must
     * check for it before unboxing.
     */
    @SerializedName("app_version_status")
    @Expose
    private
    Boolean appversionstatus;
    @SerializedName("is_forced_update")
    @Expose
    private Boolean isforcedupdate;


    @SerializedName("app_version")
    @Expose
    private String appversion;


    @SerializedName("app_version_message")
    @Expose
    private String appversionmessage;

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * The JSON key is data, but the Java field is discoverData; both getDiscoverData and getData
     * read it.
     */
    @SerializedName("data")
    @Expose
    private DiscoverData discoverData;

    @SerializedName("message")
    @Expose
    private String message;

    public DiscoverData getDiscoverData() {
        return discoverData;
    }

    public Boolean getAppversionstatus() {
        return appversionstatus;
    }

    public Boolean getIsforcedupdate() {
        return isforcedupdate;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getAppversionmessage() {
        return appversionmessage;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Returns the same field as getDiscoverData, so both getters always give the same object.
     */
    public DiscoverData getData() {
        return discoverData;
    }

    public String getMessage() {
        return message;
    }

}
