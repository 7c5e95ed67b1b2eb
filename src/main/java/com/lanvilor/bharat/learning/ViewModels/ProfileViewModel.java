/*
 * Backs the profile screens with three asynchronous Retrofit calls: getProfile loads the profile,
 * editProfile saves name, father's name, address and pincode, and changepass sends an old and a
 * new password for a user id. Each call sets isloading to true. Its main-thread callback clears
 * loading and publishes either the parsed body to that call's own LiveData or an error to the
 * shared checkResponse. Only getProfile checks the status flag. editProfile and changepass publish
 * any body they get, so their observers read success or the server message from it.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.changepasswordAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.editProfileAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.viewProfileAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ChangePasswordPOJO;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.EditProfilePOJO;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ViewProfileData;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ViewProfilePOJO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    /**
     * Raw profile reply, set before its status is checked.
     */
    public MutableLiveData<ViewProfilePOJO> viewProfilePOJOMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<EditProfilePOJO> editProfilePOJOMutableLiveData=new MutableLiveData<>();
    /**
     * Just the profile data, set only when the reply's status is true.
     */
    public MutableLiveData<ViewProfileData> viewProfileData=new MutableLiveData<>();
    public MutableLiveData<ChangePasswordPOJO> changePasswordPOJOMutableLiveData=new MutableLiveData<>();

    public void getProfile(String token) {
        isloading.setValue(true);
        // The token is sent prefixed with "Bearer ". changepass sends no token and identifies the
        // user by id instead.
        RetrofitCall.getRetrofit().create(viewProfileAPI.class).viewProfile("Bearer " + token).enqueue(new Callback<ViewProfilePOJO>() {
            @Override
            public void onResponse(Call<ViewProfilePOJO> call, Response<ViewProfilePOJO> response) {
                try {
                    if (response.body() != null) {
                        viewProfilePOJOMutableLiveData.setValue(response.body());
                        if (viewProfilePOJOMutableLiveData.getValue().getStatus()) {
                            // The data is published before loading ends, so an observer that
                            // reacts to isloading turning false already finds viewProfileData
                            // filled.
                            viewProfileData.setValue(viewProfilePOJOMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }
                        else {
                            isloading.setValue(false);
                            // A false status keeps the stale viewProfileData untouched and routes
                            // the server's message to checkResponse.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,viewProfilePOJOMutableLiveData.getValue().getMessage(),null,null,null));
                        }
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    // Any exception while reading the body, for example from getData or
                    // getMessage, ends loading and reports kind 1 with no message.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<ViewProfilePOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

    public void editProfile(String token, String name, String fatherName, String address, String pincode) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(editProfileAPI.class).editProfile("Bearer " + token, name, fatherName, address, pincode).enqueue(new Callback<EditProfilePOJO>() {
            @Override
            public void onResponse(Call<EditProfilePOJO> call, Response<EditProfilePOJO> response) {
                try {
                    if (response.body() != null) {
                        // There is no status check here: a refused edit still reaches
                        // editProfilePOJOMutableLiveData rather than checkResponse, so its
                        // observer must read the status and message.
                        isloading.setValue(false);
                        editProfilePOJOMutableLiveData.setValue(response.body());
                    } else {
                        isloading.setValue(false);
                        // A null body, as Retrofit gives for non-2xx replies, has no message to
                        // forward, so the text is null.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<EditProfilePOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

    public void changepass(int id, String oldpassword, String newpassword) {
        isloading.setValue(true);
        // The password strings are forwarded unchanged, in the order old then new, with the user
        // id first.
        RetrofitCall.getRetrofit().create(changepasswordAPI.class).resetPassword(id, oldpassword, newpassword).enqueue(new Callback<ChangePasswordPOJO>() {
            @Override
            public void onResponse(Call<ChangePasswordPOJO> call, Response<ChangePasswordPOJO> response) {
                try {
                    if (response.body() != null) {
                        isloading.setValue(false);
                        // As in editProfile, a false status is not routed to checkResponse; the
                        // reply is handed over as it came.
                        changePasswordPOJOMutableLiveData.setValue(response.body());
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
}
