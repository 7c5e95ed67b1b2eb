/*
 * Retrofit form POST to coursePlanDetails for one course id, sending the Authorization and
 * app_access values as headers; the reply is parsed into a Vertical model.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Discover.Vertical;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface checkout {
    @FormUrlEncoded
    @POST("coursePlanDetails")
    Call<Vertical> getPlansDetailData(@Header("Authorization") String auth_token,
                                      @Header("app_access") String app_access,
                                      @Field("course_id") int course_id);
}
