/*
 * Requests one earlier quiz question by video_id, unique_id and question_id as form fields, with
 * no auth header.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Quiz.QuizPreviousQuestion;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface quizPreviousQuestion {

    /**
     * The return type is the QuizPreviousQuestion model imported from Models.Quiz, not this
     * interface.
     */
    @FormUrlEncoded
    @POST("previoussinglequestion")
    Call<QuizPreviousQuestion> previoussinglequestion(@Field("video_id") int video_id,
                                                      @Field("unique_id") int unique_id,
                                                      @Field("question_id") int question_id);
}
