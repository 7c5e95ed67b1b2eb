/*
 * Retrofit form POST to changePassword sending the user id with the old and new password as fields
 * "old" and "new", read as ChangePasswordPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.ChangePasswordPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface changepasswordAPI {
    @FormUrlEncoded
    @POST("changePassword")
    Call<ChangePasswordPOJO> resetPassword(@Field("id") int id,@Field("old") String old,@Field("new") String newPassword);
}
