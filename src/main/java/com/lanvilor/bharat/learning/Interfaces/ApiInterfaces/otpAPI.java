/*
 * Verifies a one-time code by POSTing otpVerifyId and otp as form fields, without an Authorization
 * header, and reads a LoginPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface otpAPI {

    @FormUrlEncoded
    @POST("otpverify")
    Call<LoginPOJO> verifyOTP(@Field("otpVerifyId") int otpVerifyId,
                              @Field("otp") String otp);
}
