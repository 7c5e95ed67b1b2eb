/*
 * Runs a two-step payment flow. generateorderidapi asks the server for an order for a plan, price
 * and currency, and paymentsuccessfullapi reports the payment result back with the order and
 * payment ids. Both calls send the token prefixed with "Bearer " (token "abc" goes out as "Bearer
 * abc") and publish their parsed bodies to separate LiveData fields. Both share isloading and
 * checkResponse. After a successful order, isloading stays true until paymentsuccessfullapi sets
 * it again and clears it when its reply arrives.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.savepayment;
import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    /**
     * Holds the order-creation reply; it is set even when the status is false, so observers must
     * check getStatus.
     */
    public MutableLiveData<AutoLogoutPojo> autoLogoutPojoMutableLiveData=new MutableLiveData<>();
    /**
     * Holds the payment report reply. It has the same type as the order reply but its own field,
     * so observers of one step do not fire for the other.
     */
    public MutableLiveData<AutoLogoutPojo> paymentpojo=new MutableLiveData<>();

    public void generateorderidapi(String token, int price, String currency, int planId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(savepayment.class).generateorderid("Bearer "+token,price,currency,planId).enqueue(new Callback<AutoLogoutPojo>() {
            @Override
            public void onResponse(Call<AutoLogoutPojo> call, Response<AutoLogoutPojo> response) {
                try {
                    if (response.body() != null) {
                        autoLogoutPojoMutableLiveData.setValue(response.body());
                        // Loading is turned off here only when the order was refused. On a true
                        // status it stays on while the screen moves on with the returned order.
                        if (!autoLogoutPojoMutableLiveData.getValue().getStatus()) {
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,autoLogoutPojoMutableLiveData.getValue().getMessage(),null,null,null));
                        }
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    // Any exception while reading the body ends loading and reports kind 1 with no
                    // message.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<AutoLogoutPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });

    }


    /**
     * The values are passed to savepayment1 in the order of its fields, which differs from this
     * signature, so the order must match the API declaration.
     */
    public void paymentsuccessfullapi(String token, JSONObject data, String orderId, String paymentId, String email, String contact, String wallet, boolean paymentStatus, int planId, int price, boolean isManualLink) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(savepayment.class).savepayment1("Bearer "+token,planId,paymentId,orderId,email,price,data,contact,wallet,paymentStatus, isManualLink).enqueue(new Callback<AutoLogoutPojo>() {
            @Override
            public void onResponse(Call<AutoLogoutPojo> call, Response<AutoLogoutPojo> response) {
                try {
                    if (response.body() != null) {
                        // Here isloading is cleared before paymentpojo is set, so loading ends on
                        // every reply with a body, including a successful one, unlike the order
                        // step.
                        isloading.setValue(false);
                        paymentpojo.setValue(response.body());
                        // A false status still leaves the reply in paymentpojo; checkResponse gets
                        // the server's message as well.
                        if (!paymentpojo.getValue().getStatus()) {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,paymentpojo.getValue().getMessage(),null,null,null));
                        }
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<AutoLogoutPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }

        });
    }
}
