/*
 * Retrofit form POST to getcourse with one id field; the reply is parsed into DistrictPOJO, the
 * same model districtAPI reads.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.StateDistrict.DistrictPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface coursesAPI {
    @FormUrlEncoded
    @POST("getcourse")
    Call<DistrictPOJO> getCourse(@Field("id") int id);
}
