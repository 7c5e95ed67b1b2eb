/*
 * GETs the state list from getstate with no parameters and parses StatePOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.StateDistrict.StatePOJO;

import retrofit2.Call;
import retrofit2.http.GET;

public interface stateAPI {

    @GET("getstate")
    Call<StatePOJO> getState();

}
