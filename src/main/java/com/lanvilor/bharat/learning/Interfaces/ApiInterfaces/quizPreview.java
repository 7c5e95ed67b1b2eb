/*
 * Fetches a quiz preview by POSTing three int ids, which always appear in the form, and parses the
 * reply as QuizPreviewPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Quiz.QuizPreviewPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface quizPreview {

    /**
     * No Authorization header is sent; the user is named only by user_id.
     */
    @FormUrlEncoded
    @POST("quizpreview")
    Call<QuizPreviewPojo> preview(@Field("video_id") int video_id,
                                  @Field("unique_id") int unique_id,
                                  @Field("user_id") int user_id);

}
