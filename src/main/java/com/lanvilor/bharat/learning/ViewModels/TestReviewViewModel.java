/*
 * Fetches one page of test review results for a video and exposes the result list through
 * LiveData. getTestReview picks a loading flag from the page number and enqueues the request. On
 * every outcome it clears both flags, then posts either the page's data or an error to
 * checkResponse.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.resultReviewAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.Quiz.ResultData;
import com.lanvilor.bharat.learning.Models.Quiz.ResultPOJO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestReviewViewModel extends ViewModel {

    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<Boolean> isloadingbottom=new MutableLiveData<>();

    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<ResultPOJO> resultPOJOMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<List<ResultData>> resultdatalist=new MutableLiveData<>();

    /**
     * A page above 1 raises isloadingbottom, and any other page, including 1 or 0, raises
     * isloading; for example, page 2 uses the bottom flag and page 1 uses the main one.
     */
    public void getTestReview(String token,int videoId,int uniqueId,int page){
        if (page>1){
            isloadingbottom.setValue(true);

        }else {
            isloading.setValue(true);

        }
        RetrofitCall.getRetrofit().create(resultReviewAPI.class).review("Bearer "+token,videoId,uniqueId,page).enqueue(new Callback<ResultPOJO>() {
            @Override
            public void onResponse(Call<ResultPOJO> call, Response<ResultPOJO> response) {

                try {
                    if (response.body()!=null){
                        resultPOJOMutableLiveData.setValue(response.body());
                        if (resultPOJOMutableLiveData.getValue().getStatus()){
                            // Each call replaces resultdatalist with only that page's data and
                            // does not append it to earlier pages.
                            resultdatalist.setValue(resultPOJOMutableLiveData.getValue().getData());
                            // Both flags are cleared whichever one was raised; the flag this call
                            // did not raise is simply set to false.
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                        }else {
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,resultPOJOMutableLiveData.getValue().getMessage(),null,null,null));

                        }
                    }else {
                        isloading.setValue(false);
                        isloadingbottom.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }

                }catch (Exception e){
                    isloading.setValue(false);
                    isloadingbottom.setValue(false);
                    // An exception while handling the body posts error type 1 without a message,
                    // after both flags are cleared.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<ResultPOJO> call, Throwable t) {

                isloading.setValue(false);
                isloadingbottom.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));

            }
        });

    }

}
