/*
 * Two unauthenticated form POSTs keyed by an identifier and a type string, both parsed into
 * HomeModelPOJO.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface switchaccnts {

    @FormUrlEncoded
    @POST("switch_accounts_list")
    Call<HomeModelPOJO> switchaccounts(@Field("mobile_no") String mobile_no,@Field("type") String type);

    /**
     * The mobile_no argument is sent under the form key roll_no.
     */
    @FormUrlEncoded
    @POST("delete_account")
    Call<HomeModelPOJO> deleteaccnts(@Field("roll_no") String mobile_no,@Field("type") String type);

}
