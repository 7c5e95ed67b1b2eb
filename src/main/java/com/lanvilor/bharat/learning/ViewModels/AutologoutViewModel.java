/*
 * Sends the auto-logout request with the given token and exposes the outcome through public
 * LiveData fields for an observer. A non-null body is published as is, without reading any status
 * from it. A null body, an exception while handling the body, or a transport failure instead
 * clears isloading and posts a PojoCheckResponse whose first argument says which kind of error
 * occurred.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.autologout;
import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutologoutViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<AutoLogoutPojo> autoLogoutPojoMutableLiveData = new MutableLiveData<>();

    public void autologout(String token){
        RetrofitCall.getRetrofit().create(autologout.class).autoLogout(token).enqueue(new Callback<AutoLogoutPojo>() {
            @Override
            public void onResponse(Call<AutoLogoutPojo> call, Response<AutoLogoutPojo> response) {
                try {
                    // Retrofit leaves the body null for unsuccessful HTTP codes or an empty reply,
                    // so that case is reported as an API error with no message.
                    if (response.body() != null) {
                        autoLogoutPojoMutableLiveData.setValue(response.body());
                    }else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    // An exception thrown while publishing the body is reported with type 1 and no
                    // message or throwable.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<AutoLogoutPojo> call, Throwable t) {
                isloading.setValue((false));
                // Only this path fills the fifth argument, so the observer gets the Throwable from
                // the network or request failure.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

}
