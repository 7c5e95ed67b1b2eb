/*
 * Gson fills status, message and image from a profile-edit reply; a reply that carries no image
 * leaves that field null.
 */
package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of editprofile; the photo upload also returns the new image URL.
 */
public class EditProfilePOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when "image" is absent, so check it before using it as a URL.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
