/*
 * Reports watch data for one video with an authenticated form POST and parses WatchlistUserPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.WatchlistUserPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface watchlistuserdataAPI {
    /**
     * The three ints are always present in the form, while a null watchdate String is dropped from
     * it.
     */
    @FormUrlEncoded
    @POST("watchlist")
    Call<WatchlistUserPojo> watchlist(@Header("Authorization") String token,
                                    @Field("watchtime") int watchtime,
                                     @Field("course_id") int course_id,
                                     @Field("videomanagement_id") int videomanagement_id,
                                    @Field("watchdate") String watchdate);
}
