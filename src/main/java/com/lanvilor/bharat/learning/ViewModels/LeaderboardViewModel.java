/*
 * Loads list-shaped data for several screens (leaderboard, test review, notifications, courses and
 * transactions) through five methods that share one set of LiveData fields. Each method puts
 * "Bearer " before the token, enqueues a Retrofit call whose reply is parsed as LeaderBoardPojo,
 * stores the whole reply in leaderBoardPojoMutableLiveData and, on a true status, copies its data
 * list into leaderboardlistdata. All five write the same fields, so the reply that arrives last
 * wins, and isloading drops to false when the first outstanding call finishes. Every error path
 * reports to checkResponse as a PojoCheckResponse.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.leaderBoardAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.notificationsAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.transactionsAPI;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderboardViewModel extends ViewModel {
    /**
     * Set true when any of the five calls is queued. On success it is set false only after the
     * lists are posted, so observers see new data before loading ends; on error it is set false
     * before checkResponse is posted.
     */
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    /**
     * Holds the full last reply of whichever method answered most recently, whether its status was
     * true or false.
     */
    public MutableLiveData<LeaderBoardPojo> leaderBoardPojoMutableLiveData=new MutableLiveData<>();
    /**
     * Filled from getData() on a true status by all five methods, so its rows are of a different
     * kind depending on which call ran last.
     */
    public MutableLiveData<List<LeaderBoardData>> leaderboardlistdata=new MutableLiveData<>();
    /**
     * Written only by getnotificationsdata; the other methods leave its previous value in place.
     */
    public MutableLiveData<List<LeaderBoardData>> paymentsLinkData=new MutableLiveData<>();
    /**
     * Written only by getnotificationsdata, like paymentsLinkData.
     */
    public MutableLiveData<List<LeaderBoardData>> announcementsData=new MutableLiveData<>();
    /**
     * The token gets the "Bearer " prefix here, so callers pass the raw token. The date and course
     * id are passed to the API as given.
     */
    public void getleaderboarddata(String loginToken, String date, int courseid){
        isloading.setValue(true);
        // A new proxy is created on each call from the shared Retrofit instance, and exactly one
        // of onResponse or onFailure runs for the enqueued call.
        RetrofitCall.getRetrofit().create(leaderBoardAPI.class).getLeaderBoard("Bearer "+loginToken,date,courseid).enqueue(new Callback<LeaderBoardPojo>() {
            @Override
            public void onResponse(Call<LeaderBoardPojo> call, Response<LeaderBoardPojo> response) {
                // The try covers reading the body and every setValue, so any exception jumps to
                // the catch, which still clears isloading.
                try {
                    // Retrofit returns a null body for non-2xx HTTP replies, so those replies
                    // reach the else branch and report an API error without a message.
                    if(response.body()!=null){
                        leaderBoardPojoMutableLiveData.setValue(response.body());
                        // requireNonNull cannot fail here, because the value was just set from a
                        // non-null body. Any exception thrown while reading the status or data is
                        // still caught below and reported with type code 1.
                        if(Objects.requireNonNull(leaderBoardPojoMutableLiveData.getValue()).getStatus()) {
                            leaderboardlistdata.setValue(leaderBoardPojoMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }
                        else{
                            isloading.setValue(false);
                            // A false status passes the server's message text to the observer.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, leaderBoardPojoMutableLiveData.getValue().getMessage(), null, null, null));
                        }
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));

                }
            }

            @Override
            public void onFailure(Call<LeaderBoardPojo> call, Throwable t) {
                isloading.setValue(false);
                // Transport or conversion failures keep the Throwable in the last slot so the
                // observer can inspect it.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));

            }
        });
    }
    /**
     * Same flow as getleaderboarddata, but it takes a string id and no date, and the reply fills
     * the same leaderboardlistdata.
     */
    public void gettestreviwdata(String loginToken,String id){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(leaderBoardAPI.class).gettestreviewdataBoard("Bearer "+loginToken,id).enqueue(new Callback<LeaderBoardPojo>() {
            @Override
            public void onResponse(Call<LeaderBoardPojo> call, Response<LeaderBoardPojo> response) {
                try {
                    if(response.body()!=null){
                        leaderBoardPojoMutableLiveData.setValue(response.body());
                        if(Objects.requireNonNull(leaderBoardPojoMutableLiveData.getValue()).getStatus()) {
                            leaderboardlistdata.setValue(leaderBoardPojoMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }
                        else{
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, leaderBoardPojoMutableLiveData.getValue().getMessage(), null, null, null));
                        }
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }
            @Override
            public void onFailure(Call<LeaderBoardPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
    /**
     * Sends CommonObjects.APP_ACCESS along with the token. On success it is the only method that
     * also publishes the payment-link and announcement lists from the same reply.
     */
    public void getnotificationsdata(String loginToken){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(notificationsAPI.class).getnotifications("Bearer "+loginToken,CommonObjects.APP_ACCESS).enqueue(new Callback<LeaderBoardPojo>() {
            @Override
            public void onResponse(Call<LeaderBoardPojo> call, Response<LeaderBoardPojo> response) {
                try {
                    if(response.body()!=null){
                        leaderBoardPojoMutableLiveData.setValue(response.body());
                        // All three lists come from one reply and are posted only on a true
                        // status. A false status leaves the previous lists untouched.
                        if(Objects.requireNonNull(leaderBoardPojoMutableLiveData.getValue()).getStatus()) {
                            leaderboardlistdata.setValue(leaderBoardPojoMutableLiveData.getValue().getData());
                            // These two setValue calls run before isloading goes false, so
                            // observers of all three lists already have data when loading ends.
                            paymentsLinkData.setValue(leaderBoardPojoMutableLiveData.getValue().getPaymentsLinksData());
                            announcementsData.setValue(leaderBoardPojoMutableLiveData.getValue().getAnnouncementsData());
                            isloading.setValue(false);
                        }
                        else{
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, leaderBoardPojoMutableLiveData.getValue().getMessage(), null, null, null));
                        }
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }
            @Override
            public void onFailure(Call<LeaderBoardPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
    /**
     * Uses the same notificationsAPI interface and APP_ACCESS value as getnotificationsdata, but
     * publishes only the data list.
     */
    public void getmycoursesdata(String loginToken){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(notificationsAPI.class).getmycoursesdata("Bearer "+loginToken,CommonObjects.APP_ACCESS).enqueue(new Callback<LeaderBoardPojo>() {
            @Override
            public void onResponse(Call<LeaderBoardPojo> call, Response<LeaderBoardPojo> response) {
                try {
                    if(response.body()!=null){
                        leaderBoardPojoMutableLiveData.setValue(response.body());
                        if(Objects.requireNonNull(leaderBoardPojoMutableLiveData.getValue()).getStatus()) {
                            leaderboardlistdata.setValue(leaderBoardPojoMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }
                        else{
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, leaderBoardPojoMutableLiveData.getValue().getMessage(), null, null, null));
                        }
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }
            @Override
            public void onFailure(Call<LeaderBoardPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

    /**
     * Sends only the token, with no APP_ACCESS value, and publishes only the data list on success.
     */
    public void gettransactions(String loginToken){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(transactionsAPI.class).getmytransactions("Bearer "+loginToken).enqueue(new Callback<LeaderBoardPojo>() {
            @Override
            public void onResponse(Call<LeaderBoardPojo> call, Response<LeaderBoardPojo> response) {
                try {
                    if(response.body()!=null){
                        leaderBoardPojoMutableLiveData.setValue(response.body());
                        if(Objects.requireNonNull(leaderBoardPojoMutableLiveData.getValue()).getStatus()) {
                            leaderboardlistdata.setValue(leaderBoardPojoMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }
                        else{
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, leaderBoardPojoMutableLiveData.getValue().getMessage(), null, null, null));
                        }
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }
            @Override
            public void onFailure(Call<LeaderBoardPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

}
