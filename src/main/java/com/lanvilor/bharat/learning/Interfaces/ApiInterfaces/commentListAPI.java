/*
 * Retrofit form POST to list_comment_auth, authorised by header, asking for one page of comments
 * on a video and also sending a comment_id field; the reply is CommentListPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.CommentList.CommentListPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface commentListAPI {
    @FormUrlEncoded
    @POST("list_comment_auth")
    Call<CommentListPojo> commentlist(
            @Header("Authorization") String auth_token,
            @Field("video_id") int video_id,
            @Field("page") int page,
            @Field("comment_id") int comment_id);
}
