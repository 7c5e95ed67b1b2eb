/*
 * Fetches the extend validity details for one course and publishes them through LiveData. The
 * request is enqueued with Retrofit; on reply the whole body goes to extendValidityPojo and, when
 * its status is true, its details go to extendValidityData. A null body, an exception or a network
 * failure each post a PojoCheckResponse instead, and every path clears isloading.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.extendValidity;
import com.lanvilor.bharat.learning.Models.ExtendValidity.ExtendValidityData;
import com.lanvilor.bharat.learning.Models.ExtendValidity.ExtendValidityPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExtendValidityViewModel extends ViewModel {

    // create MutableLiveData object for loading
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    // create MutableLiveData object for checkResponse
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();

    // create MutableLiveData object for extend validity response
    public MutableLiveData<ExtendValidityPojo> extendValidityPojo = new MutableLiveData<>();

    /**
     * Set only when the status is true; a false status leaves the previous value in place.
     */
    public MutableLiveData<ExtendValidityData> extendValidityData = new MutableLiveData<>();

    /**
     * Fetches the extend validity details for a course, sending the token as a Bearer header.
     */
    public void getextendvalidity(String token, int courseId) {

        // Set Loading
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(extendValidity.class).getExtendValidity("Bearer " + token, courseId).enqueue(new Callback<ExtendValidityPojo>() {

            @Override
            public void onResponse(Call<ExtendValidityPojo> call, Response<ExtendValidityPojo> response) {

                try {
                    if (response.body() != null) {

                        // Each branch clears isloading itself, the catch included, rather than
                        // once before the try.
                        isloading.setValue(false);
                        extendValidityPojo.setValue(response.body());
                        // A false status posts no error: only extendValidityPojo changes, so a
                        // screen must read the status there to notice it.
                        if (Objects.requireNonNull(extendValidityPojo.getValue()).getStatus()) {
                            extendValidityData.setValue(extendValidityPojo.getValue().getExtendValidityData());

                        }
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));

                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    // Error type 1 covers any exception, including one thrown by an observer
                    // during setValue.
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }

            }

            @Override
            public void onFailure(Call<ExtendValidityPojo> call, Throwable t) {
                isloading.setValue(false);
                // The Throwable from the network failure travels with the error.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }


        });
    }
}
