/*
 * Parameterless Retrofit GET to PCSplaylist, parsed into HomeModelPOJO like the home playlist.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;

import retrofit2.Call;
import retrofit2.http.GET;

public interface getPcsPlaylist {
    @GET("PCSplaylist")
    Call<HomeModelPOJO> getpcsplaylist();
}
