/*
 * Discover data and vertical category popups, both sending Authorization and app_access headers.
 * discover is a GET with app_version as a query parameter and returns DiscoverPojo, while
 * vertical_category is a form POST with a parent_ids string and an id and returns MenuPojo.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Discover.DiscoverPojo;
import com.lanvilor.bharat.learning.Models.MenuList.MenuPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface getDiscover {
    @GET("discover")
    Call<DiscoverPojo> getDiscoverData(@Header("Authorization") String auth_token,
                                      @Header("app_access") String app_access,
                                      @Query("app_version") String app_version);

    @FormUrlEncoded
    @POST("vertical_category")
    Call<MenuPojo> verticalPopupData(@Header("Authorization") String auth_token,
                                    @Header("app_access") String app_access,
                                    @Field("parent_ids") String parent_ids,
                                    @Field("id") int id);
}
