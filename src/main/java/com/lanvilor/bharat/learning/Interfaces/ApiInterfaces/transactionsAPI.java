/*
 * GETs the transactions list with only an Authorization header and reads it into LeaderBoardPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface transactionsAPI {

    @GET("transactions")
    Call<LeaderBoardPojo> getmytransactions(@Header("Authorization") String token);
}
