/*
 * Two authenticated payment calls that both read AutoLogoutPojo: generateorderid POSTs to
 * generate_razor_order_id, and savepayment1 posts payment details to savepayment.
 */
package com.lanvilor.bharat.learning.Interfaces.ApiInterfaces;

import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface savepayment {

    /**
     * data is a JSONObject, and Retrofit's default string conversion sends its toString() JSON
     * text as one field. The two booleans go out as the text true or false, and the ints as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("savepayment")
    Call<AutoLogoutPojo> savepayment1(@Header("Authorization") String token,
                                      @Field("plan_id") int plan_id,
                                      @Field("payment_id") String payment_id,
                                      @Field("order_id") String order_id,
                                      @Field("email") String email,
                                      @Field("price")int price,
                                      @Field("data")JSONObject data,
                                      @Field("contact")String contact,
                                      @Field("wallet") String wallet,
                                      @Field("payment_status")boolean payment_status,
                                      @Field("is_manual_link")boolean is_manual_link
    );

    /**
     * price is an int, so fractional amounts can't be expressed; currency is free text.
     */
    @FormUrlEncoded
    @POST("generate_razor_order_id")
    Call<AutoLogoutPojo> generateorderid(@Header("Authorization") String token,
                                      @Field("price") int price,
                                      @Field("currency") String currency,
                                      @Field("plan_id") int planid
    );
}
