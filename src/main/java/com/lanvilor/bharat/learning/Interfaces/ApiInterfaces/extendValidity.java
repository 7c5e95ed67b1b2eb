/*
 * Retrofit form POST to extend_validity that sends a course id with the Authorization header and
 * parses the reply into ExtendValidityPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.ExtendValidity.ExtendValidityPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface extendValidity {
    @FormUrlEncoded
    @POST("extend_validity")
    Call<ExtendValidityPojo> getExtendValidity(@Header("Authorization") String auth_token,
                                               @Field("course_id") int course_id);
}
