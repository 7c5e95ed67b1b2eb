/*
 * Parameterless Retrofit GET to pcs_upcoming_test whose reply is parsed into PlansPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.PlansPojo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface getPcsTest {
    @GET("pcs_upcoming_test")
        Call<PlansPojo> getpcstest();
}
