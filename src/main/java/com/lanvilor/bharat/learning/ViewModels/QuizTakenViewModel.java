/*
 * Fetches a user-activity record for a given type and date and exposes it as LiveData for a screen
 * to observe. getquiztakendata raises isloading, sends one asynchronous request with the token as
 * a Bearer header, and then publishes either the HomeModelPOJO reply or a PojoCheckResponse
 * describing the failure. Every outcome clears isloading.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.userActivityAPI;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizTakenViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<HomeModelPOJO> homeModelPOJOMutableLiveData = new MutableLiveData<>();
    /**
     * Any non-null body is published as it is, with no status check. A null body gives an API-type
     * error with no message, and an exception while handling the reply gives type 1. A transport
     * failure passes its Throwable in the last slot.
     */
    public void getquiztakendata(String token, int type, String date) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(userActivityAPI.class)
                .useractivity("Bearer "+token,
                        CommonObjects.APP_ACCESS,
                        type,date,0).enqueue(new Callback<HomeModelPOJO>() {
            @Override
            public void onResponse(@NonNull Call<HomeModelPOJO> call, @NonNull Response<HomeModelPOJO> response) {
                try {
                    if (response.body() != null){
                        homeModelPOJOMutableLiveData.setValue(response.body());
                        isloading.setValue(false);
                    }else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeModelPOJO> call, @NonNull Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

}
