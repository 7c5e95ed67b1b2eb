/*
 * Retrofit form POST to forgotpassword that sends a phone number as field "phone" and returns
 * ForgetPasswordPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.ForgetPasswordPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface forgetpasswordAPI {
    @FormUrlEncoded
    @POST("forgotpassword")
    Call<ForgetPasswordPOJO> resetPassword(@Field("phone") String phoneNumber);
}
