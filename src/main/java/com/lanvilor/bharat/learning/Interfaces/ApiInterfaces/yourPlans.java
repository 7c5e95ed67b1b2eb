/*
 * POSTs a single user_id field, with no Authorization header, to yourplan and reads the reply as
 * MyPlanPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Plans.MyPlanPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface yourPlans {

    @FormUrlEncoded
    @POST("yourplan")
    Call<MyPlanPojo> yourplan(@Field("user_id") int user_id);
}
