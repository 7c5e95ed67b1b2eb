/*
 * Loads downloadable content of three kinds for a vertical and publishes the result through
 * LiveData. Every method sets isloading and enqueues an asynchronous Retrofit request carrying
 * only the vertical id. It clears isloading when the reply or failure arrives, stores the whole
 * reply in downloadMenuContentPojo, then posts a list or a PojoCheckResponse. Study material and
 * previous papers post into downloadMenuContentData, and notifications post into
 * downloadMenuCategoryData. All three share isloading and the reply field, so they must run on the
 * main thread, and overlapping calls interleave results.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.getDownloadMenuContent;
import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadCategoryData;
import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadMenuContentData;
import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadMenuContentPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadContentViewModel extends ViewModel {

    // create MutableLiveData object for loading
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();

    // create MutableLiveData object for checkResponse
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();

    // create MutableLiveData object for downloadMenu Content Pojo
    public MutableLiveData<DownloadMenuContentPojo> downloadMenuContentPojo = new MutableLiveData<>();
    /**
     * Filled by getFreeStudyMaterialData and getPreviousPapersData, so observers see whichever of
     * their replies came later.
     */
    public MutableLiveData<List<DownloadMenuContentData>> downloadMenuContentData = new MutableLiveData<>();
    /**
     * Filled only by getOfficialNotificationsData, from the reply's category data rather than its
     * data list.
     */
    public MutableLiveData<List<DownloadCategoryData>> downloadMenuCategoryData = new MutableLiveData<>();
    /* Method => get the free study material content for a vertical
     * */
    public void getFreeStudyMaterialData(int verticalId) {

        // Set Loading
        isloading.setValue(true);

        // No bearer token is sent, so these requests carry only the vertical id.
        RetrofitCall.getRetrofit().create(getDownloadMenuContent.class).getFreeStudyMaterialcontent( verticalId).enqueue(new Callback<DownloadMenuContentPojo>() {
            @Override
            public void onResponse(Call<DownloadMenuContentPojo> call, Response<DownloadMenuContentPojo> response) {
                // Cleared before the body is read, whatever the outcome.
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        downloadMenuContentPojo.setValue(response.body());
                        // requireNonNull cannot throw here because the stored body was checked
                        // non-null one line earlier.
                        if (Objects.requireNonNull(downloadMenuContentPojo.getValue()).getStatus()) {
                            // The list is replaced, not appended, so each reply overwrites the one
                            // before.
                            downloadMenuContentData.setValue(downloadMenuContentPojo.getValue().getData());

                        } else {
                            // A false status carries the server's message in the error.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, downloadMenuContentPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        // A null body, as Retrofit returns for unsuccessful HTTP codes, yields an
                        // API error without a message.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }
                } catch (Exception e) {
                    // Error type 1 also covers exceptions thrown by observers while setValue
                    // notifies them.
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }
            }

            @Override
            public void onFailure(Call<DownloadMenuContentPojo> call, Throwable t) {
                isloading.setValue(false);
                // The Throwable from the network failure travels with the error.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }


    /* Method => get the previous papers content for a vertical
     * */
    public void getPreviousPapersData(int verticalId) {

        // Set Loading
        isloading.setValue(true);

        // Same request pattern and same target list as the study material call; only the Retrofit
        // method differs.
        RetrofitCall.getRetrofit().create(getDownloadMenuContent.class).getPreviousPaperscontent( verticalId).enqueue(new Callback<DownloadMenuContentPojo>() {
            @Override
            public void onResponse(Call<DownloadMenuContentPojo> call, Response<DownloadMenuContentPojo> response) {
                // With overlapping calls, the first reply clears this shared flag while another
                // may still be pending.
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        downloadMenuContentPojo.setValue(response.body());
                        if (Objects.requireNonNull(downloadMenuContentPojo.getValue()).getStatus()) {
                            // Overwrites whatever getFreeStudyMaterialData last posted in the same
                            // list.
                            downloadMenuContentData.setValue(downloadMenuContentPojo.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, downloadMenuContentPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }
                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }
            }

            @Override
            public void onFailure(Call<DownloadMenuContentPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

    /* Method => get the official notification categories for a vertical
     * */
    public void getOfficialNotificationsData(int verticalId) {

        // Set Loading
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(getDownloadMenuContent.class).getofficialNotificationscontent(verticalId).enqueue(new Callback<DownloadMenuContentPojo>() {
            @Override
            public void onResponse(Call<DownloadMenuContentPojo> call, Response<DownloadMenuContentPojo> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        downloadMenuContentPojo.setValue(response.body());
                        if (Objects.requireNonNull(downloadMenuContentPojo.getValue()).getStatus()) {
                            // Reads getCategoryData, not getData, from the same reply type, and
                            // leaves downloadMenuContentData untouched, so an earlier list there
                            // stays.
                            downloadMenuCategoryData.setValue(downloadMenuContentPojo.getValue().getCategoryData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, downloadMenuContentPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }
                } catch (Exception e) {
                    // Error type 1 is used for any exception, including one from an observer run
                    // by setValue.
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }
            }

            @Override
            public void onFailure(Call<DownloadMenuContentPojo> call, Throwable t) {
                isloading.setValue(false);
                // Network failure, reported with its Throwable.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }



}
