/*
 * Retrofit form POST to plans that sends one id field and reads the reply as PlansPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.PlansPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface getPlans {
    @FormUrlEncoded
    @POST("plans")
    Call<PlansPojo> getplans(@Field("id") int id);
}
