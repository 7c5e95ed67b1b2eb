/*
 * Wraps three server calls for one course: loading its details for a plan and user, activating a
 * free plan, and adding a course plan to the cart. Each call raises isloading, enqueues a Retrofit
 * call through courseDetail, and clears isloading first thing in both callbacks. Only the detail
 * call inspects a status and splits out its data. The activation and cart calls publish the raw
 * AutoLogoutPojo body for the observer to interpret. All three share checkResponse, so a failure
 * in one overwrites an error posted by another.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.courseDetail;
import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.CourseDetails.CourseDetailsData;
import com.lanvilor.bharat.learning.Models.CourseDetails.CourseDetailsPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<CourseDetailsPojo> courseDetailsPojo = new MutableLiveData<>();
    /**
     * Holds the raw reply to freePlanActivate; its status is not checked in this class.
     */
    public MutableLiveData<AutoLogoutPojo> activateFreePlanPojo = new MutableLiveData<>();
    /**
     * Holds the raw reply to addtocart, which is likewise left unchecked here.
     */
    public MutableLiveData<AutoLogoutPojo> addtocartPojo = new MutableLiveData<>();
    public MutableLiveData<CourseDetailsData> courseDetailsData = new MutableLiveData<>();

    /**
     * Takes a token without a prefix; the method adds "Bearer " and the APP_ACCESS value ahead of
     * the ids.
     */
    public void getCourseDetailData(String token, int courseId, int planId, int userId) {
        isloading.setValue(true);
        // The argument order differs from this method's parameters: userId is sent before
        // planId, and the calls must match the API declaration.
        RetrofitCall.getRetrofit().create(courseDetail.class).getCourseDetailData("Bearer " + token, CommonObjects.APP_ACCESS, courseId, userId, planId).enqueue(new Callback<CourseDetailsPojo>() {
            @Override
            public void onResponse(Call<CourseDetailsPojo> call, Response<CourseDetailsPojo> response) {
                // Cleared before the try, so a null body, a false status and an exception all end
                // with loading off.
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        courseDetailsPojo.setValue(response.body());
                        // courseDetailsData is updated only on a true status; on false it keeps
                        // its earlier value and the server message goes to checkResponse.
                        if (courseDetailsPojo.getValue().getStatus()) {
                            courseDetailsData.setValue(courseDetailsPojo.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, courseDetailsPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }
                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }
            }

            @Override
            public void onFailure(Call<CourseDetailsPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

    /**
     * Unlike getCourseDetailData, the reply is neither split nor status-checked: any non-null body
     * goes to activateFreePlanPojo, whatever it contains.
     */
    public void freePlanActivate(String token, int courseId, int coursePlanId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(courseDetail.class).freeplanactivate("Bearer " + token, CommonObjects.APP_ACCESS, courseId, coursePlanId).enqueue(new Callback<AutoLogoutPojo>() {
            @Override
            public void onResponse(Call<AutoLogoutPojo> call, Response<AutoLogoutPojo> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        activateFreePlanPojo.setValue(response.body());
                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }
                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }
            }

            @Override
            public void onFailure(Call<AutoLogoutPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

    /**
     * Sends the course and plan ids with the prefixed token but, unlike the other two calls here,
     * without CommonObjects.APP_ACCESS.
     */
    public void addtocart(String token,int course_id,int plan_id){
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(courseDetail.class).addtocart("Bearer "+token,course_id,plan_id).enqueue(new Callback<AutoLogoutPojo>() {
            @Override
            public void onResponse(Call<AutoLogoutPojo> call, Response<AutoLogoutPojo> response) {
                isloading.setValue(false);
                try {
                    if (response.body()!=null){
                        // Any non-null body is posted as is; a null body, from an unsuccessful
                        // HTTP code or an empty reply, is reported as an API error without a
                        // message.
                        addtocartPojo.setValue(response.body());
                    }else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<AutoLogoutPojo> call, Throwable t) {
                isloading.setValue(false);
                // Network failures pass the Throwable, while the other error paths leave that slot
                // null.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
}
