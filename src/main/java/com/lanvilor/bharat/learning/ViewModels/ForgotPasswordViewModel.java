/*
 * Requests a password reset for one phone number and publishes the reply through LiveData fields
 * that the screen observes. isloading is set true before the request is queued and cleared first
 * thing in either callback. A non-null body is stored in forgetPasswordPOJOMutableLiveData
 * whatever its status. checkResponse receives an error object on a false status (with the server
 * message), a null body, an exception while handling the body, or a transport failure (with the
 * Throwable).
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.forgetpasswordAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ForgetPasswordPOJO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Starts a password reset for a phone number. It follows the same loading and status pattern as the OTP
 * reset screen.
 */
public class ForgotPasswordViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<ForgetPasswordPOJO> forgetPasswordPOJOMutableLiveData=new MutableLiveData<>();
    /**
     * Each call builds a new API proxy from the shared Retrofit instance and enqueues it
     * asynchronously. Calling twice therefore leaves two requests whose replies both land in the
     * same LiveData, and the later one wins.
     */
    public void forgotpass(String phone){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(forgetpasswordAPI.class).resetPassword(phone).enqueue(new Callback<ForgetPasswordPOJO>() {
            @Override
            public void onResponse(Call<ForgetPasswordPOJO> call, Response<ForgetPasswordPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        forgetPasswordPOJOMutableLiveData.setValue(response.body());
                        // A true status triggers nothing beyond the body already stored above.
                        if (forgetPasswordPOJOMutableLiveData.getValue().getStatus()) {
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, forgetPasswordPOJOMutableLiveData.getValue().getMessage(), null, null, null));
                        }
                    }
                    else{
                        // A null body is what Retrofit returns for non-2xx codes, so the message
                        // slot stays null here.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }
                }catch(Exception e){
                    // Any exception while reading the body is reported with type code 1, no
                    // message and no Throwable.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });

    }
}
