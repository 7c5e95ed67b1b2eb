/*
 * Retrofit form POSTs about one course and plan, each sending an Authorization header.
 * courseDetails also sends app_access with course, user and plan ids and returns
 * CourseDetailsPojo. quick_cart and activate_free_plan send course and plan ids and both reply
 * with AutoLogoutPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.CourseDetails.CourseDetailsPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface courseDetail {
    @FormUrlEncoded
    @POST("courseDetails")
    Call<CourseDetailsPojo> getCourseDetailData(@Header("Authorization") String auth_token,
                                                @Header("app_access") String app_access,
                                                @Field("course_id") int course_id,
                                                @Field("user_id") int user_id,
                                                @Field("plan_id") int plan_id);

    /**
     * Unlike the other two calls here, this one sends no app_access header and no user id.
     */
    @FormUrlEncoded
    @POST("quick_cart")
    Call<AutoLogoutPojo> addtocart(@Header("Authorization") String auth_token,
                                   @Field("course_id") int course_id,
                                   @Field("plan_id") int plan_id);

    @FormUrlEncoded
    @POST("activate_free_plan")
    Call<AutoLogoutPojo> freeplanactivate(@Header("Authorization") String auth_token,
                                          @Header("app_access") String app_access,
                                          @Field("course_id") int course_id,
                                          @Field("plan_id") int plan_id);
}
