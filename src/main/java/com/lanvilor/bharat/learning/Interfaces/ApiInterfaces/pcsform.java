/*
 * Submits six text fields (name, email, qualification, phone, age and city) as one form POST to
 * pcs_form and parses a PcsFormPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.PcsFormPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface pcsform {

    /**
     * age and phone are Strings, so any text passes through unchecked; a null argument is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("pcs_form")
    Call<PcsFormPojo> getpcsform(@Field("name") String name,
                                 @Field("email") String email,
                                 @Field("qualification") String qualification,
                                 @Field("phone") String phone,
                                 @Field("age") String age,
                                 @Field("city") String city
    );
}
