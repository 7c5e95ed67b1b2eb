/*
 * Sends an OTP, a mobile number and a new password to the reset endpoint, then publishes the
 * outcome through three LiveData fields that a screen observes. isloading goes true when the call
 * is queued and false as soon as either callback runs, before anything else is published. A
 * non-null reply body is always stored in forgotpassotpPojoMutableLiveData. checkResponse gets an
 * error object only on a false status, a missing body, an exception while reading the body, or a
 * transport failure.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.forgotpassotp;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ForgotpassotpPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassOtpViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<ForgotpassotpPojo> forgotpassotpPojoMutableLiveData=new MutableLiveData<>();

    /**
     * The three arguments go to the endpoint in the order otp, mobile, password, exactly as given,
     * with no checks in this method.
     */
    public void resetpass(String otp,String mobile,String password){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(forgotpassotp.class).resetPasswordotp(otp,mobile,password).enqueue(new Callback<ForgotpassotpPojo>() {
            @Override
            public void onResponse(Call<ForgotpassotpPojo> call, Response<ForgotpassotpPojo> response) {
                isloading.setValue(false);
                try {
                    // Retrofit gives a null body for non-2xx HTTP replies, so those replies fall
                    // to the else branch and report an API error with no server message.
                    if (response.body() != null) {
                        forgotpassotpPojoMutableLiveData.setValue(response.body());
                        // On a true status nothing more is posted, so the screen has to react to
                        // the stored body itself.
                        if (forgotpassotpPojoMutableLiveData.getValue().getStatus()) {
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, forgotpassotpPojoMutableLiveData.getValue().getMessage(), null, null, null));
                        }
                    }
                    else{
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }
                }catch(Exception e){
                    // Any exception while reading the body is reported with type code 1, no
                    // message and no Throwable.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<ForgotpassotpPojo> call, Throwable t) {
                isloading.setValue(false);
                // Network or conversion failures carry the Throwable in the last slot, so the
                // observer can inspect the cause.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });

    }


}
