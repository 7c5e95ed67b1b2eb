/*
 * Gson fills one id and name pair per element of a state or vertical list.
 */
package com.lanvilor.bharat.learning.Models.StateDistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the state and vertical lists.
 */
public class StateData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed Integer: an element without an id gives null.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
