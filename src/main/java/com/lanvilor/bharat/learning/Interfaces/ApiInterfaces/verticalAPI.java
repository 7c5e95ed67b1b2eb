/*
 * GETs getvertical with no inputs and reuses the StatePOJO model for the reply.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.StateDistrict.StatePOJO;

import retrofit2.Call;
import retrofit2.http.GET;

public interface verticalAPI {

    @GET("getvertical")
    Call<StatePOJO> getVertical();

}
