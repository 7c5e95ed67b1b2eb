package com.lanvilor.bharat.learning.Models.DownloadContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downloadable entry of a category; only the title is shown.
 */
public class DownloadCategoryData {

    /**
     * Gson matches the JSON key "title", so renaming the field is harmless but changing the key
     * string is not.
     */
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("link")
    @Expose
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
