/*
 * Declares two Retrofit calls that POST form-encoded fields with the caller's Authorization
 * header, and both parse the reply into LeaderBoardPojo. Each returned Call does nothing until it
 * is executed or enqueued.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface leaderBoardAPI {

    /**
     * ldate is sent as given and course_id as its decimal text; the path is resolved against the
     * Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("leaderboard")
    Call<LeaderBoardPojo> getLeaderBoard(@Header("Authorization") String token,
                                                     @Field("ldate") String ldate,
                                                     @Field("course_id") int course_id);

    /**
     * Looks results up by test_code alone.
     */
    @FormUrlEncoded
    @POST("getTestResultByCode")
    Call<LeaderBoardPojo> gettestreviewdataBoard(@Header("Authorization") String token,
                                         @Field("test_code") String test_code);

}
