/*
 * Loads the list of quiz-only videos for one course and exposes it through LiveData.
 * getquizonlyvideos sends the token prefixed with "Bearer " along with the course id. On a true
 * status the list goes to quizonlyvideoslist. A false status, an empty body, an exception or a
 * transport failure goes to checkResponse instead. isloading is cleared on every path of the
 * callback.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.quizonlyvideoAPI;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizOnlyVideosViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    /**
     * Whole reply, kept alongside the list so observers can still read its status or message.
     */
    public MutableLiveData<HomeModelPOJO> homeModelPOJOMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<List<HomeModel>> quizonlyvideoslist=new MutableLiveData<>();

    public void getquizonlyvideos(String token, int courseId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(quizonlyvideoAPI.class).quizonlyvideos("Bearer "+token,courseId).enqueue(new Callback<HomeModelPOJO>() {
            @Override
            public void onResponse(Call<HomeModelPOJO> call, Response<HomeModelPOJO> response) {
                try {
                    if (response.body() != null) {
                        homeModelPOJOMutableLiveData.setValue(response.body());
                        if (homeModelPOJOMutableLiveData.getValue().getStatus()) {
                            // The list is passed on unchanged and set before loading ends, so an
                            // observer reacting to isloading turning false already has it.
                            quizonlyvideoslist.setValue(homeModelPOJOMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        } else {
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,homeModelPOJOMutableLiveData.getValue().getMessage(),null,null,null));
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
            public void onFailure(Call<HomeModelPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
}
