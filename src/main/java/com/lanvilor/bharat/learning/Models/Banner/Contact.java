/*
 * Plain Gson mapping of the contact object; both fields stay null when the reply omits them,
 * because only Gson sets them.
 */
package com.lanvilor.bharat.learning.Models.Banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Office contact stored in SharedPreference at start-up.
 */
public class Contact {

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("email")
    @Expose
    private String email;

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }
}
