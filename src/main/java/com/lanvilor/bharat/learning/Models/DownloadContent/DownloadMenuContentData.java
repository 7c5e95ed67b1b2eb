/*
 * Pairs a category label with its list of DownloadCategoryData entries. Gson fills both from JSON,
 * and the setters let code replace either one afterwards.
 */
package com.lanvilor.bharat.learning.Models.DownloadContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DownloadMenuContentData {

    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The getter and setter pass the list reference through unchanged, so edits to the returned
     * list change this object's data.
     */
    @SerializedName("category_data")
    @Expose
    private List<DownloadCategoryData> categoryData = null;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    public List<DownloadCategoryData> getCategoryData() {
        return categoryData;
    }
    public void setCategoryData(List<DownloadCategoryData> categoryData) {
        this.categoryData = categoryData;
    }

}
