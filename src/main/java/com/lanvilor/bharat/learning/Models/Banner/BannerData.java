package com.lanvilor.bharat.learning.Models.Banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One start-up popup image; a null or empty image is skipped.
 */
public class BannerData {

    /**
     * Gson leaves this null when the entry has no "image" key.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
