/*
 * Gson decodes a download-material reply into this envelope. Which of the two lists is filled
 * depends on the call; Gson leaves a field null when its key is absent, so the other list stays
 * null.
 */
package com.lanvilor.bharat.learning.Models.DownloadContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the download-material endpoints. Two of them publish "data", the official
 * notifications call publishes the top-level "category_data".
 */
public class DownloadMenuContentPojo {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<DownloadMenuContentData> data;

    /**
     * The annotation maps the snake_case key category_data to this field, so renaming the field
     * alone does not change which key is parsed.
     */
    @SerializedName("category_data")
    @Expose
    private List<DownloadCategoryData> categoryData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DownloadMenuContentData> getData() {
        return data;
    }

    public List<DownloadCategoryData> getCategoryData() {
        return categoryData;
    }
}
