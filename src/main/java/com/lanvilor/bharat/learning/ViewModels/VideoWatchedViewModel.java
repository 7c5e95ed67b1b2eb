/*
 * Requests the user's activity record for a type and date and publishes the whole response
 * envelope through homeModelPOJOMutableLiveData. The call uses the same user activity endpoint as
 * the performance loader and sends the app access constant with it. Unlike the other loaders in
 * this package, onResponse never looks at the status flag: any non-null body is published as is.
 * checkResponse is set only for a null body, an exception, or a transport failure.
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

public class VideoWatchedViewModel extends ViewModel {

    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<HomeModelPOJO> homeModelPOJOMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<List<HomeModel>> watchedvideolist=new MutableLiveData<>();


    /**
     * The course id is always 0 here, unlike the performance loader, which sends one.
     */
    public void getvideowatcheddata(String token,int type,String date){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(userActivityAPI.class).useractivity("Bearer "+token
                , CommonObjects.APP_ACCESS
                ,type
                ,date
                ,0).enqueue(new Callback<HomeModelPOJO>() {
            @Override
            public void onResponse(Call<HomeModelPOJO> call, Response<HomeModelPOJO> response) {
                try {
                    if (response.body()!=null){
                        // The envelope is set before the loading flag is cleared, so an observer
                        // that reacts to isloading turning false can already read the data.
                        homeModelPOJOMutableLiveData.setValue(response.body());
                        isloading.setValue(false);
                    }else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }
                }catch (Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<HomeModelPOJO> call, Throwable t) {
                // Transport and conversion failures pass the Throwable along so the observer can
                // see the cause.
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));

            }
        });
    }
}
