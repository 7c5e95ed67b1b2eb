/*
 * Signs a user in with a username, password and firebaseId and exposes the outcome as LiveData.
 * signin raises isloading and sends one request with no token. A successful reply publishes both
 * the whole LoginPOJO and its LoginData, and any other outcome posts a PojoCheckResponse to
 * checkResponse.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.loginAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginData;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginPOJO;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<LoginPOJO> loginPOJOMutableLiveData=new MutableLiveData<>();
    /**
     * Set only from replies whose status is true, so observers can treat any value here as a
     * completed login.
     */
    public MutableLiveData<LoginData> logindatalist= new MutableLiveData<>();
    public void signin(String username, String password, String firebaseId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(loginAPI.class).getLogin(username,password,
                firebaseId).enqueue(new Callback<LoginPOJO>() {
            @Override
            public void onResponse(@NonNull Call<LoginPOJO> call, @NonNull Response<LoginPOJO> response) {
                // Cleared before the body is examined, so every response path leaves isloading
                // false, including the one that throws.
                isloading.setValue(false);
                try {
                if (response.body() != null){
                    // The whole reply is stored even when its status is false, so observers of
                    // loginPOJOMutableLiveData also see failed logins. Only logindatalist is
                    // limited to successes.
                    loginPOJOMutableLiveData.setValue(response.body());
                    if (Objects.requireNonNull(loginPOJOMutableLiveData.getValue()).getStatus()){
                        logindatalist.setValue(loginPOJOMutableLiveData.getValue().getData());
                    }else{
                        // A false status carries the server's message, and logindatalist keeps its
                        // previous value.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                loginPOJOMutableLiveData.getValue().getMessage(),
                                null, null, null));
                    }
                }else{
                    checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                }

            }catch (Exception e){
                    // An exception while unpacking the reply is reported as type 1 with no
                    // message.
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
            }
            }

            @Override
            public void onFailure(@NonNull Call<LoginPOJO> call, @NonNull Throwable t) {
                isloading.setValue(false);
                // A transport failure keeps its Throwable in the last slot of the
                // PojoCheckResponse.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

}
