/*
 * Two unauthenticated form POSTs that both deserialize into HomeModelPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface loginPlaylistAPI {

    /**
     * sub_id goes out under the key id and sec_id under class_id; the token travels as a form
     * field, not a header.
     */
    @FormUrlEncoded
    @POST("loginplaylist")
    Call<HomeModelPOJO> getPlaylist(@Field("id") int sub_id,
                                    @Field("class_id") int sec_id,
                                    @Field("token") String token
                                 );

    @FormUrlEncoded
    @POST("downloadPDFs")
    Call<HomeModelPOJO> getpdf(@Field("user_id") int user_id);
}
