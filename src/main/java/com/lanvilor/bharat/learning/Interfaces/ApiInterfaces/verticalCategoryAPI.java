/*
 * POSTs one vertical id, sent under the form key id, to getverticalcategory and parses the reply
 * as DistrictPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.StateDistrict.DistrictPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface verticalCategoryAPI {

    @FormUrlEncoded
    @POST("getverticalcategory")
    Call<DistrictPOJO> getVerticalCategory(@Field("id") int vertical_id);

}
