/*
 * Submits an answer to one quiz question as four int form fields with no Authorization header, and
 * reads SingleQuestionPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Quiz.SingleQuestionPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface singlequestionAPI {
    /**
     * answer and review are plain ints, so the caller encodes both as numbers; no field can be
     * omitted.
     */
    @FormUrlEncoded
    @POST("singlequestion")
    Call<SingleQuestionPOJO> submitQuestionAnswer(@Field("unique_id") int unique_id,
                                                @Field("question_id") int question_id,
                                                @Field("answer") int answer,
                                                @Field("review") int review);
}
