/*
 * Requests more items with four int form fields and no auth header, and parses ViewMorePOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.ViewMore.ViewMorePOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface viewMoreAPI {

    /**
     * guest is sent as a number, not a boolean, and is always present like the other ids.
     */
    @FormUrlEncoded
    @POST("viewmore")
    Call<ViewMorePOJO> viewMore(@Field("subject_id") int subject_id,
                                @Field("class_id") int class_id,
                                @Field("guest") int guest,
                                @Field("id") int id);

}
