/*
 * Defines three authenticated, form-encoded comment actions keyed by an int comment_id. Each puts
 * the token in the Authorization header, and each reads its reply as ChangePasswordPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.SignUpandRegister.ChangePasswordPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface likedislikecommentAPI {

    /**
     * type is sent as raw text with no client-side check on its value.
     */
    @FormUrlEncoded
    @POST("like_dislike_auth")
    Call<ChangePasswordPOJO> likedisike(
            @Header("Authorization") String token,
            @Field("comment_id") int comment_id,
            @Field("type") String type);

    /**
     * A null comment String is dropped from the form by Retrofit, but comment_id is always
     * present.
     */
    @FormUrlEncoded
    @POST("edit_comment_auth")
    Call<ChangePasswordPOJO> editcomment(
            @Header("Authorization") String token,
            @Field("comment_id") int comment_id,
            @Field("comment") String comment);

    /**
     * comment_id and parent_id are primitive ints, so both are always sent and neither can be left
     * out.
     */
    @FormUrlEncoded
    @POST("delete_comment_auth")
    Call<ChangePasswordPOJO> deletecomment(
            @Header("Authorization") String token,
            @Field("comment_id") int comment_id,
            @Field("parent_id") int parent_id,
            @Field("type") String type);
}
