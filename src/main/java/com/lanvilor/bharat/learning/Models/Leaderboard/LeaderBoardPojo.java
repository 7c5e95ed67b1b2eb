/*
 * One envelope that Gson decodes for several list replies. All three lists share the row type
 * LeaderBoardData, so each row carries only the keys its own list sends.
 */
package com.lanvilor.bharat.learning.Models.Leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of leaderboard, myCourses, notification_videos, transactions and getTestResultByCode.
 * The two extra lists are filled by notification_videos only.
 */
public class LeaderBoardPojo {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Main list; null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<LeaderBoardData> data;

    /**
     * Null, not empty, when the reply omits "payment_links" or "announcements", so check before
     * iterating or calling size().
     */
    @SerializedName("payment_links")
    @Expose
    private List<LeaderBoardData> paymentsLinksData;

    @SerializedName("announcements")
    @Expose
    private List<LeaderBoardData> announcementsData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LeaderBoardData> getData() {
        return data;
    }

    public List<LeaderBoardData> getPaymentsLinksData() {
        return paymentsLinksData;
    }

    public List<LeaderBoardData> getAnnouncementsData() {
        return announcementsData;
    }
}
