/*
 * Retrofit GET to getboard with no parameters, parsed into BoardPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.School.BoardPOJO;

import retrofit2.Call;
import retrofit2.http.GET;

public interface boardAPI {
    @GET("getboard")
    Call<BoardPOJO> getBoard();
}
