/*
 * Two calls post to startquiz with different inputs and reply models. takeQuiz sends video and
 * user ids and reads QuizQuestionPOJO. takequiz adds an Authorization header, sends video id,
 * unique_id and all_question, and reads QuizQuestionUPSCPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Quiz.QuizQuestionPOJO;
import com.lanvilor.bharat.learning.Models.Quiz.QuizQuestionUPSCPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface getQuizAPI {
    @FormUrlEncoded
    @POST("startquiz")
    public Call<QuizQuestionPOJO> takeQuiz(@Field("video_id") int video_id, @Field("user_id") int user_id);

    /**
     * Retrofit writes the all_question boolean into the form as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("startquiz")
    public Call<QuizQuestionUPSCPOJO> takequiz(@Header("Authorization") String auth_token,
                                                @Field("video_id") int video_id,
                                                @Field("unique_id") int unique_id,
                                                @Field("all_question") boolean all_question);

}
