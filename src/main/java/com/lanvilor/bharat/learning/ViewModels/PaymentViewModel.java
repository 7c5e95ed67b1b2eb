package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.savepayment;
import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Unlike the other view models, isloading is cleared in each branch separately, so any new branch
 * must clear it too or the spinner stays on.
 */
public class PaymentViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<AutoLogoutPojo> autoLogoutPojoMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<AutoLogoutPojo> paymentpojo=new MutableLiveData<>();

    public void generateorderidapi(String token, int course_id, String currency, int amount) {
        isloading.setValue(true);
        Retrofit retrofit= RetrofitCall.getRetrofit();
        savepayment api=retrofit.create(savepayment.class);
        // The token is sent without its scheme, and "Bearer " is prepended here for the
        // Authorization value.
        Call<AutoLogoutPojo> voidCall=api.generateorderid("Bearer "+token,course_id,currency,amount);

        voidCall.enqueue(new Callback<AutoLogoutPojo>() {
            @Override
            public void onResponse(Call<AutoLogoutPojo> call, Response<AutoLogoutPojo> response) {
                try {
                    if (response.body() != null) {
                        autoLogoutPojoMutableLiveData.setValue(response.body());
                        // On a true status isloading is left true, so the spinner keeps running
                        // after a successful order id call until something else clears it.
                        if (!autoLogoutPojoMutableLiveData.getValue().getStatus()) {
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(3,autoLogoutPojoMutableLiveData.getValue().getMessage(),null,null,null));
                        }
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(3,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<AutoLogoutPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(1,null,null,null,t));
            }
        });

    }


    /**
     * The ids are passed to savepayment1 in a different order from this signature, id before
     * status and id1 after the signature, so the order must match the API declaration.
     */
    public void paymentsuccessfullapi(String token, JSONObject params, String razorpayPaymentId, String status, String razorpaySignature, String email, String contact, boolean status1, int id, int id1, boolean status2) {
        isloading.setValue(true);
        Retrofit retrofit= RetrofitCall.getRetrofit();
        savepayment api=retrofit.create(savepayment.class);
        Call<AutoLogoutPojo> voidCall=api.savepayment1("Bearer "+token,id,status,razorpayPaymentId,razorpaySignature,id1,params,email,contact,status1, status2);

        voidCall.enqueue(new Callback<AutoLogoutPojo>() {
            @Override
            public void onResponse(Call<AutoLogoutPojo> call, Response<AutoLogoutPojo> response) {
                try {
                    if (response.body() != null) {
                        // Here the spinner is cleared as soon as a body exists, whatever its
                        // status.
                        isloading.setValue(false);
                        paymentpojo.setValue(response.body());
                        // A false status still publishes the body through paymentpojo before the
                        // message goes to checkResponse, so observers of both see it.
                        if (!paymentpojo.getValue().getStatus()) {
                            checkResponse.setValue(new PojoCheckResponse(3,paymentpojo.getValue().getMessage(),null,null,null));
                        }
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(3,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<AutoLogoutPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(1,null,null,null,t));
            }

        });
    }
}
