/*
 * Two GET requests that carry only headers, Authorization and app_access, and share
 * LeaderBoardPojo as their reply type.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface notificationsAPI {

    @GET("notification_videos")
    Call<LeaderBoardPojo> getnotifications(@Header("Authorization") String token, @Header("app_access") String app_access);

    @GET("myCourses")
    Call<LeaderBoardPojo> getmycoursesdata(@Header("Authorization") String token, @Header("app_access") String app_access);

}
