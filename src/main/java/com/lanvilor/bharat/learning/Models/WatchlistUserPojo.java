package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of watchlist; only a non-null body matters to the caller.
 */
public class WatchlistUserPojo {

    /**
     * Both fields stay null for any key the reply omits.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
