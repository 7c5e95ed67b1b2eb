/*
 * Paged course lists parsed into CoursesListPojo, both form POSTs with an Authorization header.
 * verticalAllCourses takes a vertical id and also sends app_access, while quick_cart_list takes
 * only the token and the page number.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.CoursesList.CoursesListPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface coursesListAPI {
    @FormUrlEncoded
    @POST("verticalAllCourses")
    Call<CoursesListPojo> getCourseListData(@Header("Authorization") String auth_token,
                                            @Header("app_access") String app_access,
                                            @Field("vertical_id") int vertical_id,
                                            @Field("page") int page);

    @FormUrlEncoded
    @POST("quick_cart_list")
    Call<CoursesListPojo> getAddtoCartList(@Header("Authorization") String auth_token,
                                            @Field("page") int page);
}
