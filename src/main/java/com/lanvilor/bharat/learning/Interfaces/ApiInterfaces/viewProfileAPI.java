/*
 * Reads the profile with a bodiless GET that carries only the Authorization header, and parses
 * ViewProfilePOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.ViewProfilePOJO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface viewProfileAPI {

    @GET("viewprofile")
    Call<ViewProfilePOJO> viewProfile(@Header("Authorization") String token);
}
