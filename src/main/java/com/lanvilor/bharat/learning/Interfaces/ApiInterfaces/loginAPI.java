/*
 * POSTs username, password and firebase_id as form fields with no Authorization header, and reads
 * the reply as LoginPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface loginAPI {

    /**
     * A null String argument is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginPOJO> getLogin(@Field("username") String name,
                             @Field("password") String pass,
                             @Field("firebase_id")String firebase_id);
}
