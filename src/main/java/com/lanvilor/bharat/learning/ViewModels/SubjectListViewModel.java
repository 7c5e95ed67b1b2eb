/*
 * Loads a list of plansets for a course and subject from the server and exposes it through
 * LiveData. Both public methods send the same request and handle the reply the same way: raise a
 * loading flag, enqueue the call, then send the reply either to a list field or to checkResponse
 * as an error. They differ only in which flag they toggle and which list they fill. Both overwrite
 * the shared subjcetListPojo holder with whichever response lands last.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.subjectslist;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.Models.Discover.Vertical;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectListViewModel extends ViewModel {

    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVideoloading = new MutableLiveData<>();

    /**
     * Receives errors from both methods; a newer error replaces the older one, so an observer sees
     * only the latest.
     */
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<Vertical> subjcetListPojo = new MutableLiveData<>();
    public  MutableLiveData<List<Planset>> subjectListData= new MutableLiveData<>();

    public  MutableLiveData<List<Planset>> videoListData= new MutableLiveData<>();


    public void getSubjectListData(String token,int courseId ,int subjectId){
        isloading.setValue(true);
        // The token gets a Bearer prefix, so a token of abc goes out as Bearer abc; enqueue
        // returns at once and the result arrives in the callback.
        RetrofitCall.getRetrofit().create(subjectslist.class).getSubjectListData("Bearer "+token,courseId,subjectId).enqueue(new Callback<Vertical>() {
            @Override
            public void onResponse(Call<Vertical> call, Response<Vertical> response) {
                // The flag is cleared before any data or error is posted, so observers see
                // isloading turn false ahead of the result.
                isloading.setValue(false);
                try {
                    if (response.body() != null){
                        subjcetListPojo.setValue(response.body());
                        // Only a true status fills subjectListData; a false status posts the
                        // server's message as an API error instead.
                        if (Objects.requireNonNull(subjcetListPojo.getValue()).isStatus()){
                            subjectListData.setValue(subjcetListPojo.getValue().getPlanslist());

                        }else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,subjcetListPojo.getValue().getMessage(),null,null,null));
                        }
                    }else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }

                }catch (Exception e){
                    // Any exception while reading the body posts error type 1 with no message and
                    // leaves the list fields unchanged.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<Vertical> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }



    /**
     * Same request and branching as getSubjectListData, but it toggles isVideoloading and fills
     * videoListData.
     */
    public void getVideoListData(String token, int courseId ,int subjectId){
        isVideoloading.setValue(true);
        RetrofitCall.getRetrofit().create(subjectslist.class).getSubjectListData("Bearer "+token,courseId,subjectId).enqueue(new Callback<Vertical>() {
            @Override
            public void onResponse(Call<Vertical> call, Response<Vertical> response) {
                isVideoloading.setValue(false);
                try {
                    if (response.body() != null){
                        subjcetListPojo.setValue(response.body());
                        if (Objects.requireNonNull(subjcetListPojo.getValue()).isStatus()){
                            videoListData.setValue(subjcetListPojo .getValue().getPlanslist());

                        }else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,subjcetListPojo.getValue().getMessage(),null,null,null));
                        }
                    }else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }

                }catch (Exception e){
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<Vertical> call, Throwable t) {
                isVideoloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

}
