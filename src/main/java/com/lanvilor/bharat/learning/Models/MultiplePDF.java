package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One PDF attached to a video; the link is opened with ACTION_VIEW.
 */
public class MultiplePDF {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("upload_icon")
    @Expose
    private String upload_icon;

    /**
     * With ACTION_VIEW, a link that no installed app can handle makes startActivity throw
     * ActivityNotFoundException.
     */
    @SerializedName("link")
    @Expose
    private String link;

    public String getTitle() {
        return title;
    }

    public String getUpload_icon() {
        return upload_icon;
    }

    public String getLink() {
        return link;
    }
}
