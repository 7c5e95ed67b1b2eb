/*
 * Describes one video in course details as Gson reads it: id, title, url, image, a sorting number,
 * hash id, duration and publish time, plus two loosely typed fields. Most fields have setters, so
 * an instance can also be built or changed by hand, but duration and publish time are read-only.
 */
package com.lanvilor.bharat.learning.Models.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Typed as Object like isPreview below, so the runtime type depends on the JSON: a number
     * arrives as a Double, a string as a String, and an absent key as null.
     */
    @SerializedName("playlistmanagement_id")
    @Expose
    private Object playlistmanagementId;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("sorting")
    @Expose
    private Integer sorting;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("is_preview")
    @Expose
    private Object isPreview;

    /**
     * The JSON key duration lands in videoduration and is read through getVideoduration; the value
     * is kept as the server's text.
     */
    @SerializedName("duration")
    @Expose
    private String videoduration;

    @SerializedName("published_at")
    @Expose
    private String publishedAt;



    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    public Object getPlaylistmanagementId() {
        return playlistmanagementId;
    }

    public void setPlaylistmanagementId(Object playlistmanagementId) {
        this.playlistmanagementId = playlistmanagementId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getSorting() {
        return sorting;
    }

    public void setSorting(Integer sorting) {
        this.sorting = sorting;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public Object getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(Object isPreview) {
        this.isPreview = isPreview;
    }



    public String getVideoduration() {
        return videoduration;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
