/*
 * Retrofit form POST to setnewpassword carrying the OTP, the phone number and the new password as
 * form fields, with the reply parsed into ForgotpassotpPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.ForgotpassotpPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface forgotpassotp {
    @FormUrlEncoded
    @POST("setnewpassword")
    Call<ForgotpassotpPojo> resetPasswordotp(@Field("otp") String otp,
                                             @Field("phone") String phoneNumber,
                                             @Field("password") String password);
}
