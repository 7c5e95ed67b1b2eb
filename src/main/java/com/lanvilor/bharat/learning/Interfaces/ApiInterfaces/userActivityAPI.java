/*
 * Posts one user activity record with two headers and three form fields, and parses HomeModelPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface userActivityAPI {

    /**
     * The device argument travels in the app_access header and time in the watchdate field; type
     * is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("useractivity")
    Call<HomeModelPOJO> useractivity(@Header("Authorization") String auth_token,
                                    @Header("app_access") String device,
                                     @Field("type") int type,
                                     @Field("watchdate") String time,
                                     @Field("course_id") int course_id);

}
