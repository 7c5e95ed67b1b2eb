/*
 * Fetches one video with an Authorization header, sending video_id, course_id and user_id as form
 * fields, and parses SingleVideoPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SingleVideoPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface singleVideoAPI {

    /**
     * All three ids are primitives, so each is always sent.
     */
    @FormUrlEncoded
    @POST("videobyid")
    Call<SingleVideoPOJO> getVideo(@Header("Authorization") String authorization,@Field("video_id") int video_id,
                                   @Field("course_id") int course_id,
                                   @Field("user_id") int user_id);

}
