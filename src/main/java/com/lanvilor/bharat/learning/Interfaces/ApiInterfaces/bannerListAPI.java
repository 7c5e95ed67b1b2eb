/*
 * Retrofit endpoints that both return BannerPOJO: a form POST to banner carrying class id, user id
 * and app version, and a GET to promotion with no parameters.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Banner.BannerPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface bannerListAPI {
    @FormUrlEncoded
    @POST("banner")
    Call<BannerPOJO> getBanner(@Field("class_id") int classId,
                               @Field("user_id") int userId,
                               @Field("app_version") String appVersion);

    @GET("promotion")
    Call<BannerPOJO> getstartup();
}
