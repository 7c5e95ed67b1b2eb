/*
 * Carries one banner from the discover payload: an id, an image reference string, a title and a
 * subtitle, each filled by Gson from its SerializedName key.
 */
package com.lanvilor.bharat.learning.Models.Discover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DiscoverBanner {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("banner_image")
    @Expose
    private String bannerImage;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    public Integer getId() {
        return id;
    }

    public String getBannerImage() {
        return bannerImage;
    }
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
