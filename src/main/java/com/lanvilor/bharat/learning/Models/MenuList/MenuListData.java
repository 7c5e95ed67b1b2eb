/*
 * A flat id, name and logo record that Gson fills from one element of the reply's data list.
 */
package com.lanvilor.bharat.learning.Models.MenuList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sub-category shown in the vertical's courses dialog.
 */
public class MenuListData {

    /**
     * Boxed, so it is null when "id" is absent, and unboxing it then throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logo")
    @Expose
    private String logo;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
