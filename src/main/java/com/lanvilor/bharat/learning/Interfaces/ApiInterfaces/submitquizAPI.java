/*
 * Submits a whole quiz in one authenticated form POST and reads SubmitQuizPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Quiz.SubmitQuizPOJO;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface submitquizAPI {

    /**
     * The JSONArray is sent as its toString() JSON text in one field named json, next to the int
     * video, course and unique ids.
     */
    @FormUrlEncoded
    @POST("quick_submit_quiz")
    Call<SubmitQuizPOJO> submitQuiz(@Header("Authorization") String authorization,@Field("json") JSONArray json,
                                    @Field("video_id") int video_id,
                                    @Field("course_id") int course_id,
                                    @Field("unique_id") int unique_id);
}
