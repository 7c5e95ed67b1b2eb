/*
 * Carries what is read for a single video: its ids, title, url, image and description, a list of
 * related videos, a type number, quiz and attempt data, a nextvideo_id value, attached PDFs and
 * several access flags. Gson fills the fields from JSON keys that differ in places from the field
 * names, such as vimeo_id into vimeoid. Most fields also have setters, so code can adjust an
 * instance after it is read.
 */
package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleVideoData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Left null, not an empty list, when related_video is absent; the same holds for multiple_pdf
     * further down.
     */
    @SerializedName("related_video")
    @Expose
    private List<RelatedVideo> relatedVideo = null;

    @SerializedName("type")
    @Expose
    private Integer type;

    /**
     * A boxed Boolean, so it can be null when hasQuiz is missing, unlike the primitive access
     * flags below, which fall back to false.
     */
    @SerializedName("hasQuiz")
    @Expose
    private Boolean hasQuiz;

    /**
     * Field names here drop the underscores of their keys: vimeo_id feeds vimeoid and nextvideo_id
     * feeds nextvideo, which matters when searching the code by JSON key.
     */
    @SerializedName("vimeo_id")
    @Expose
    private Integer vimeoid;

    @SerializedName("nextvideo_id")
    @Expose
    private Integer nextvideo;

    @SerializedName("hash_id")
    @Expose
    private String hashid;

    @SerializedName("duration")
    @Expose
    private String duration;

    /**
     * Holds whatever string "is_download" carries; only the JSON key ties it to the server.
     */
    @SerializedName("is_download")
    @Expose
    private String isDownload;

    public Boolean getHasQuiz() {
        return hasQuiz;
    }

    public void setHasQuiz(Boolean hasQuiz) {
        this.hasQuiz = hasQuiz;
    }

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

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RelatedVideo> getRelatedVideo() {
        return relatedVideo;
    }

    public void setRelatedVideo(List<RelatedVideo> relatedVideo) {
        this.relatedVideo = relatedVideo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getVimeoid() {
        return vimeoid;
    }

    public void setVimeoid(Integer vimeoid) {
        this.vimeoid = vimeoid;
    }

    public Integer getNextvideo() {
        return nextvideo;
    }

    public void setNextvideo(Integer nextvideo) {
        this.nextvideo = nextvideo;
    }

    public String getHashid() {
        return hashid;
    }

    public void setHashid(String hashid) {
        this.hashid = hashid;
    }

    public String getDuration() {
        return duration;
    }



    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    @SerializedName("multiple_pdf")
    @Expose
    private List<MultiplePDF> multiplepdf = null;

   public List<MultiplePDF> getMultiplepdf() {
        return multiplepdf;
    }

    public void setMultiplepdf(List<MultiplePDF> multiplepdf) {
        this.multiplepdf = multiplepdf;
    }

    /**
     * Primitive boolean: when is_download_pdf_access is missing or null, Gson leaves the default
     * false, so a missing key reads as no access.
     */
    @SerializedName("is_download_pdf_access")
    @Expose
    private boolean ispdfacess;

    public boolean getIspdfacess() {
        return ispdfacess;
    }

    @SerializedName("quick_link")
    @Expose
    private String quicklink;

    public String getQuicklink() {
        return quicklink;
    }



    /**
     * Also primitive, so a missing is_preview_access reads as false; its getter uses the isX
     * naming rather than getX.
     */
    @SerializedName("is_preview_access")
    @Expose
    private boolean isVideoPreviewAccess;

    public boolean isVideoPreviewAccess() {
        return isVideoPreviewAccess;
    }

    /**
     * Boxed Integer, so a missing attempt key gives null rather than 0; callers that unbox it need
     * a null check first.
     */
    @SerializedName("attempt")
    @Expose
    private Integer attempt;

    public Integer getAttempt() {
        return attempt;
    }


}
