/*
 * Fetches one page of quiz result review with the token in the Authorization header, and parses
 * ResultPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Quiz.ResultPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface resultReviewAPI {
    /**
     * pageno is sent under the key page, beside the always-present video_id and unique_id.
     */
    @FormUrlEncoded
    @POST("result")
    Call<ResultPOJO> review(@Header("Authorization") String token,
                            @Field("video_id") int video_id,
                            @Field("unique_id") int unique_id,
                            @Field("page") int pageno);

}
