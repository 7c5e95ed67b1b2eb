/*
 * GETs whose ids go into the URL path, each returning DownloadMenuContentPojo. webpage takes a
 * vertical and a menu id, so vertical 3 and menu 5 request webpage/3/5; the other three take only
 * a vertical id and keep a trailing slash, as in previousPapers/3/.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadMenuContentPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface getDownloadMenuContent {

    @GET("webpage/{vertical_id}/{menu_id}")
    Call<DownloadMenuContentPojo> getWebHTMLcontentData(@Path("vertical_id") int vertical_id,
                                                        @Path("menu_id") int menu_id);

    @GET("free_study_material/{vertical_id}/")
    Call<DownloadMenuContentPojo> getFreeStudyMaterialcontent(@Path("vertical_id") int vertical_id);

    @GET("previousPapers/{vertical_id}/")
    Call<DownloadMenuContentPojo> getPreviousPaperscontent(@Path("vertical_id") int vertical_id);

    @GET("OfficialNotifications/{vertical_id}/")
    Call<DownloadMenuContentPojo> getofficialNotificationscontent(@Path("vertical_id") int vertical_id);
}
