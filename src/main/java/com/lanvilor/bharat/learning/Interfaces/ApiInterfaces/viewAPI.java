/*
 * Posts user_id and video_id to viewcount with no auth header and reads a VideoViewPOJO; both ints
 * are always sent.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.VideoViewPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface viewAPI {

    @FormUrlEncoded
    @POST("viewcount")
    Call<VideoViewPOJO> viewMore(@Field("user_id") int user_id,
                                 @Field("video_id") int video_id);

}
