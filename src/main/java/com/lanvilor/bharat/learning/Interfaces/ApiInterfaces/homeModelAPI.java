/*
 * Parameterless Retrofit GET to videoplaylist, parsed into HomeModelPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;

import retrofit2.Call;
import retrofit2.http.GET;

public interface homeModelAPI {
    @GET("videoplaylist")
    Call<HomeModelPOJO> getModel();
}
