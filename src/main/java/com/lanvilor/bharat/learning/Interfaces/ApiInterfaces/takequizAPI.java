/*
 * Starts a quiz for one video with an Authorization header and a single int video_id field, and
 * parses the reply as QuizPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Quiz.QuizPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface takequizAPI {

    @FormUrlEncoded
    @POST("quiz")
    Call<QuizPOJO> takeQuiz(@Header("Authorization") String authorization,@Field("video_id") int video_id);

}
