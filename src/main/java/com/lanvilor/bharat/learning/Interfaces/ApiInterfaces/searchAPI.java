/*
 * Three authenticated search calls: two overloads of getData POST to the same search path, and
 * getSearchViewAllData pages through search_viewall.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.Search.SearchPojo;
import com.lanvilor.bharat.learning.Models.SearchViewPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface searchAPI {

    /**
     * Sends only keyword and parses SearchViewPOJO; Java picks this overload over the other
     * getData by argument count.
     */
    @FormUrlEncoded
    @POST("search")
    Call<SearchViewPOJO> getData(@Field("keyword") String keyword, @Header("Authorization")String token);

    /**
     * Adds a type field and parses a different model, SearchPojo, from the same path.
     */
    @FormUrlEncoded
    @POST("search")
    Call<SearchPojo> getData(@Field("keyword") String keyword,
                                @Field("type") String type,
                                @Header("Authorization")String token);

    /**
     * page is an int, so it is always sent, alongside keyword and type.
     */
    @FormUrlEncoded
    @POST("search_viewall")
    Call<SearchPojo> getSearchViewAllData(@Field("keyword") String keyword,
                                          @Field("type") String type,
                                          @Field("page") int page,
                                          @Header("Authorization")String token);


}
