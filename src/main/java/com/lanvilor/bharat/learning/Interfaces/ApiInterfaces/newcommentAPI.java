/*
 * Posts a new comment for a video with the token in the Authorization header, and reads the reply
 * as NewCommentPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.CommentList.NewCommentPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface newcommentAPI {
    /**
     * parent_id is an int, so it is always present in the form; type is raw text and is omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("new_comment_auth")
    Call<NewCommentPojo> newcomment(@Header("Authorization") String token,
                                    @Field("video_id") int video_id,
                                    @Field("message")String message,
                                    @Field("type") String type,
                                    @Field("parent_id") int parent_id);
}
