/*
 * Two Retrofit GETs returning ClassPOJO: getclass with a "type" query parameter, and getclass1
 * with none.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.School.ClassPOJO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface classAPI {
    @GET("getclass")
    Call<ClassPOJO> getclasses(@Query("type") String type);

    @GET("getclass1")
    Call<ClassPOJO> getclasses1();
}
