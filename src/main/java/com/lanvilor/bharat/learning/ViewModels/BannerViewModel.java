/*
 * Loads banner data from bannerListAPI and fans the reply out into several LiveData fields. One
 * call is made per class and user with an app version, and the other is a parameterless startup
 * call. Both methods raise isloading before enqueueing and clear it as soon as any response or
 * failure arrives. On a true status the whole POJO is posted first, then its parts. A false
 * status, a null body or a thrown exception posts to the shared checkResponse instead, so an
 * observer of checkResponse sees only the most recent error from either call.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.bannerListAPI;
import com.lanvilor.bharat.learning.Models.Banner.BannerData;
import com.lanvilor.bharat.learning.Models.Banner.BannerPOJO;
import com.lanvilor.bharat.learning.Models.Banner.Contact;
import com.lanvilor.bharat.learning.Models.Banner.CourseType;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<BannerPOJO> bannerPOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Contact> contactMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BannerData>> bannerlistMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CourseType>> coursetypedatalist = new MutableLiveData<>();

    /**
     * All three values go directly to getBanner; no token is sent by this call.
     */
    public void getbanner(int classId,int userId,String appVersion){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(bannerListAPI.class).getBanner(classId,userId,appVersion).enqueue(new Callback<BannerPOJO>() {
            @Override
            public void onResponse(Call<BannerPOJO> call, Response<BannerPOJO> response) {
                // Cleared before parsing so loading ends on every response path, including the
                // error branches below.
                isloading.setValue(false);
                try {
                    if (response.body()!=null){
                        bannerPOJOMutableLiveData.setValue(response.body());
                        // setValue is synchronous, so getValue returns the body just posted, and
                        // observers of bannerPOJOMutableLiveData are notified before those of the
                        // list.
                        if (bannerPOJOMutableLiveData.getValue().getStatus()){
                           bannerlistMutableLiveData.setValue(bannerPOJOMutableLiveData.getValue().getData());
                        }else {
                            // A false status carries the server's message into checkResponse,
                            // while bannerlistMutableLiveData keeps its previous value.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,bannerPOJOMutableLiveData.getValue().getMessage(),null,null,null));
                        }
                    }else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    // Any exception from reading the body is reported with type 1 and no message
                    // or throwable.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<BannerPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

    /**
     * Follows the same flow as getbanner but takes no arguments, and on success it also publishes
     * the contact and the course type list.
     */
    public void getsartup(){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(bannerListAPI.class).getstartup().enqueue(new Callback<BannerPOJO>() {
            @Override
            public void onResponse(Call<BannerPOJO> call, Response<BannerPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body()!=null){
                        bannerPOJOMutableLiveData.setValue(response.body());
                        if (bannerPOJOMutableLiveData.getValue().getStatus()){
                            bannerlistMutableLiveData.setValue(bannerPOJOMutableLiveData.getValue().getData());
                            // Contact and course types are posted only here; getbanner never
                            // updates them, so they keep whatever the startup call last set.
                            contactMutableLiveData.setValue(bannerPOJOMutableLiveData.getValue().getContact());
                            coursetypedatalist.setValue(bannerPOJOMutableLiveData.getValue().getCourseTypes());
                        }else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,bannerPOJOMutableLiveData.getValue().getMessage(),null,null,null));
                        }
                    }else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<BannerPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
}
