/*
 * Loads quiz videos for one course with an Authorization header and reads a HomeModelPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface quizonlyvideoAPI {
    /**
     * The course_id argument is sent under the form key class_id.
     */
    @FormUrlEncoded
    @POST("quizvideo")
    Call<HomeModelPOJO> quizonlyvideos(@Header("Authorization") String authorization,@Field("class_id") int course_id);
}
