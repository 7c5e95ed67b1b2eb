/*
 * Holds a list reply: Gson reads status and message and turns each element of the data array into
 * a StateData, and the getters return them as parsed.
 */
package com.lanvilor.bharat.learning.Models.StateDistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getstate and getvertical.
 */
public class StatePOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<StateData> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null, not an empty list, when the reply has no data key.
     */
    public List<StateData> getData() {
        return data;
    }
}
