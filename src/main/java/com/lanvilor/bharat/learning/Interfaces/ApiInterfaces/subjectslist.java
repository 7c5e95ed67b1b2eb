/*
 * POSTs course_id and subject_id, both always present, with an Authorization header to
 * myCourseSubjects, and parses the reply into the Discover Vertical model.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Discover.Vertical;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface subjectslist {

    @FormUrlEncoded
    @POST("myCourseSubjects")
    Call<Vertical> getSubjectListData(@Header("Authorization") String authorization, @Field("course_id")int course_id,
                                      @Field("subject_id")int subject_id);

}
