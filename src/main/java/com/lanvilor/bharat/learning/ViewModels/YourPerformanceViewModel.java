/*
 * Loads the user's performance activity for a type, date and course and exposes the returned
 * entries as performancevideolist. The raw envelope is stored first, and its status then decides
 * whether the data list or the server's message goes out. The loading flag is cleared after the
 * list is posted on success, but before the error is posted on the failure paths.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.userActivityAPI;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YourPerformanceViewModel extends ViewModel {

    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public  MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<HomeModelPOJO> homeModelPOJOMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<List<HomeModel>> performancevideolist=new MutableLiveData<>();
    public void  getperformancedata(String token, int type, String date, int courseId){
        isloading.setValue(true);
        // The course id is passed through unchanged, so this request is scoped to the caller's
        // course, unlike the watched-video loader.
        RetrofitCall.getRetrofit().create(userActivityAPI.class).useractivity("Bearer "+ token
                , CommonObjects.APP_ACCESS
                ,type
                ,date,courseId).enqueue(new Callback<HomeModelPOJO>() {
            @Override
            public void onResponse(Call<HomeModelPOJO> call, Response<HomeModelPOJO> response) {
                try {
                    if (response.body()!=null){
                        homeModelPOJOMutableLiveData.setValue(response.body());
                        // A false status leaves the previous performancevideolist in place and
                        // reports the server message instead.
                        if (homeModelPOJOMutableLiveData.getValue().getStatus()) {
                            performancevideolist.setValue(homeModelPOJOMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }

                        else {
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,homeModelPOJOMutableLiveData.getValue().getMessage(),null,null,null));
                        }
                    }else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }
                }catch (Exception e){
                    isloading.setValue(false);
                    // An exception in the branches above ends here as error type 1, including one
                    // thrown by an observer, since setValue notifies observers synchronously.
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
