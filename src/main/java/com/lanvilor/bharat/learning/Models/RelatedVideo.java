package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Another video of the same subject, listed under the playing video. The JSON key "duration"
 * maps to videoDuration and is shown as raw text.
 */
public class RelatedVideo {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * A String, so a numeric JSON value still reads in, for example 750 as "750". No time
     * formatting happens here.
     */
    @SerializedName("duration")
    @Expose
    private String videoDuration;

    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getImage() {
        return image;
    }
}
