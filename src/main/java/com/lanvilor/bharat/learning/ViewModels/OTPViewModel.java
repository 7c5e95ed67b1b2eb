/*
 * Holds the LiveData an OTP screen observes and runs two asynchronous Retrofit calls that feed
 * them: verifyotp checks a code against a verification id, and resendotp asks for a new code for a
 * phone and that id. Each call sets isloading to true, then clears it first thing in its callback,
 * so observers see loading end before any result arrives. Results go to per-call fields. Every
 * error path of both calls goes to the shared checkResponse, so one observer can handle errors for
 * both: a network failure, an empty body, a false status or an exception.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.otpAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.registerAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginData;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginPOJO;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.RegisterPOJO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    /**
     * The first constructor argument gives the error kind. ERROR_TYPE_API covers a refusal or an
     * empty body, ERROR_TYPE_RETROFIT covers a transport failure and carries the Throwable, and
     * the literal 1 is used when handling the body threw.
     */
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<LoginPOJO> loginPOJOMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<LoginData> logindatalist=new MutableLiveData<>();
    public MutableLiveData<RegisterPOJO> registerPOJOMutableLiveData=new MutableLiveData<>();

    public void verifyotp(int otpVerifyId, String otp) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(otpAPI.class).verifyOTP(otpVerifyId,otp).enqueue(new Callback<LoginPOJO>() {
            @Override
            public void onResponse(Call<LoginPOJO> call, Response<LoginPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        // The whole reply is published before its status is checked, so observers
                        // of loginPOJOMutableLiveData also see failed attempts. Because setValue
                        // notifies active observers at once, they run before logindatalist or
                        // checkResponse change.
                        loginPOJOMutableLiveData.setValue(response.body());
                        if (loginPOJOMutableLiveData.getValue().getStatus()) {
                            // Only a true status exposes the login data; a false status sends the
                            // server's message to checkResponse instead.
                            logindatalist.setValue(loginPOJOMutableLiveData.getValue().getData());
                        } else
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,loginPOJOMutableLiveData.getValue().getMessage(),null,null,null));
                    } else {
                        // Retrofit gives a null body for non-2xx replies, so there is no message
                        // to pass and the text is null.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<LoginPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

    public void resendotp(String phone, int otpVerifyId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(registerAPI.class).resendotp(phone,otpVerifyId).enqueue(new Callback<RegisterPOJO>() {
            @Override
            public void onResponse(Call<RegisterPOJO> call, Response<RegisterPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        registerPOJOMutableLiveData.setValue(response.body());
                        // Unlike verifyotp, a true status publishes nothing beyond this field, so
                        // its observer must read getStatus itself to detect a successful resend.
                        if (!registerPOJOMutableLiveData.getValue().getStatus())
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,registerPOJOMutableLiveData.getValue().getMessage(),null,null,null));
                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<RegisterPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
}
