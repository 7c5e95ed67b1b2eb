/*
 * Fetches the plan details for one course at checkout and publishes the plan list when the server
 * reports success. The token is sent with a "Bearer " prefix, together with
 * CommonObjects.APP_ACCESS and the course id. isloading goes true before the call and false on any
 * response or failure. Every error path posts to checkResponse, with a type that tells which stage
 * failed.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.checkout;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.Models.Discover.Vertical;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<Vertical> planpojo = new MutableLiveData<>();
    public MutableLiveData<List<Planset>> planData = new MutableLiveData<>();

    public void getCheckoutData(String token, int courseId) {
        isloading.setValue(true);
        // The raw token gets the "Bearer " prefix here, so callers pass it without one.
        RetrofitCall.getRetrofit().create(checkout.class).getPlansDetailData("Bearer " + token, CommonObjects.APP_ACCESS, courseId).enqueue(new Callback<Vertical>() {
            @Override
            public void onResponse(Call<Vertical> call, Response<Vertical> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        planpojo.setValue(response.body());
                        // The status is read through isStatus, and planData changes only when it
                        // is true; on false the server message goes to checkResponse instead.
                        if (planpojo.getValue().isStatus()) {
                            planData.setValue(planpojo.getValue().getPlanslist());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, planpojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }
                } catch (Exception e) {
                    // Type 1 marks an exception thrown while handling a body that did arrive.
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }
            }

            @Override
            public void onFailure(Call<Vertical> call, Throwable t) {
                isloading.setValue(false);
                // Only the transport failure path passes the Throwable along.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }
}
