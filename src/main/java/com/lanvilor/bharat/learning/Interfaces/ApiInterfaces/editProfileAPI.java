/*
 * Two editProfile overloads post to the same editprofile path, both with an Authorization header
 * and an EditProfilePOJO reply: a multipart one with a user_id part and a file, and a form one
 * with name, father's name, address and pincode.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.EditProfilePOJO;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface editProfileAPI {

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own form name.
     */
    @Multipart
    @POST("editprofile")
    Call<EditProfilePOJO> editProfile(
            @Header("Authorization") String authorization,
            @Part("user_id") RequestBody user_id,
            @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("editprofile")
    Call<EditProfilePOJO> editProfile(
            @Header("Authorization") String auth_token,
            @Field("name") String name,
            @Field("fathername") String fathername,
            @Field("address") String address,
            @Field("pincode") String pincode);

}
