/*
 * Declares a Retrofit form POST to autologout_new that sends the token field and reads an
 * AutoLogoutPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface autologout {
    @FormUrlEncoded
    @POST("autologout_new")
    Call<AutoLogoutPojo> autoLogout(@Field("token") String token);
}
