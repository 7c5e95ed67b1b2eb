/*
 * Registration and OTP resend, both unauthenticated form POSTs that return RegisterPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.RegisterPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface registerAPI {

    /**
     * All thirteen parameters are Strings, including ids such as verticalid and courseid, so the
     * caller formats numbers itself; any null value is dropped from the form.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterPOJO> register(@Field("email") String email,
                                @Field("name") String name,
                                @Field("country") String country,
                                @Field("mobile_no") String mobile_no,
                                @Field("password") String password,
                                @Field("state") String state,
                                @Field("district") String district,
                                @Field("verticalid") String verticalid,
                                @Field("verticalcategoryid") String verticalcategoryid,
                                @Field("courseid") String courseid,
                                @Field("city") String city,
                                @Field("firebase_id") String firebase_id,
                                @Field("device") String device
    );

    /**
     * Resends using mobile_no plus the int otpverify_id, whose key spelling differs from the
     * otpVerifyId key used by otpAPI.
     */
    @FormUrlEncoded
    @POST("resend_otp")
    Call<RegisterPOJO> resendotp(@Field("mobile_no") String mobile_no,
                                 @Field("otpverify_id") int otpverify_id
    );
}
