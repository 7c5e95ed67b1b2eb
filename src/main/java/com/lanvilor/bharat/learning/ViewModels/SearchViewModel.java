/*
 * Runs the search requests and publishes their results as LiveData. getSearchClickData and
 * getSearchViewAllData both parse a SearchPojo and split it into video and course lists. They
 * share searchPojo, videosdata and coursesData, so whichever reply arrives last is what observers
 * see. getSearchVideo uses a separate reply type and fills searchdata instead. Each method clears
 * its loading flag and, on any failure, posts a PojoCheckResponse to the shared checkResponse.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.searchAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.Search.SearchPojo;
import com.lanvilor.bharat.learning.Models.SearchViewData;
import com.lanvilor.bharat.learning.Models.SearchViewPOJO;
import com.lanvilor.bharat.learning.Models.ViewMore.Video;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends ViewModel {
    /**
     * Bottom-of-list loader, used only by getSearchViewAllData for pages after the first. Every
     * outcome of that call resets it together with isloading.
     */
    public MutableLiveData<Boolean> isloadingbottom = new MutableLiveData<>();
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    /**
     * Full reply from getSearchVideo, kept even when its status is false.
     */
    public MutableLiveData<SearchViewPOJO> searchViewPOJOMutableLiveData=new MutableLiveData<>();
    /**
     * Latest SearchPojo reply from either getSearchClickData or getSearchViewAllData, stored
     * before its status is checked.
     */
    public MutableLiveData<SearchPojo> searchPojo=new MutableLiveData<>();
    public MutableLiveData<List<SearchViewData>> searchdata= new MutableLiveData<>();
    /**
     * Video list from the latest successful SearchPojo reply. Both SearchPojo methods overwrite it
     * rather than add to it, so it holds only the most recent page.
     */
    public MutableLiveData<List<Video>> videosdata= new MutableLiveData<>();
    /**
     * Course list taken from getCourse of the same reply that set videosdata.
     */
    public MutableLiveData<List<Video>> coursesData= new MutableLiveData<>();

    /**
     * q and type go to the search API with the token as a Bearer header. A successful reply
     * updates searchPojo, videosdata and coursesData in that order before the loader is cleared.
     */
    public void getSearchClickData(String token, String q, String type) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(searchAPI.class).getData(q,type,"Bearer "+token).enqueue(new Callback<SearchPojo>() {
            @Override
            public void onResponse(@NonNull Call<SearchPojo> call, @NonNull Response<SearchPojo> response) {
                try {
                    if (response.body() != null){
                        searchPojo.setValue(response.body());
                        // The value was just set from a non-null body, so requireNonNull passes
                        // here. The status then decides between publishing the lists and reporting
                        // the server message.
                        if (Objects.requireNonNull(searchPojo.getValue()).getStatus()){
                            videosdata.setValue(searchPojo.getValue().getVideos());
                            coursesData.setValue(searchPojo.getValue().getCourse());
                            isloading.setValue(false);
                        }else{
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                    Objects.requireNonNull(searchPojo.getValue()).getMessage(),
                                    null, null, null));
                        }
                    }else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    // Any exception while unpacking the reply is reported as type 1 with no
                    // message.
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchPojo> call, @NonNull Throwable t) {

                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

    /**
     * Page values above 1 use the bottom loader, and anything else, including 0
     * or negatives, uses the full-screen loader.
     */
    public void getSearchViewAllData(String token, String keyword, String type, int page) {
        if (page>1){
            isloadingbottom.setValue(true);
        }else{
            isloading.setValue(true);
        }
        // page is passed to the API unchanged, along with the keyword, the type and the Bearer
        // token.
        RetrofitCall.getRetrofit().create(searchAPI.class).getSearchViewAllData(keyword,type,page,"Bearer "+token).enqueue(new Callback<SearchPojo>() {
            @Override
            public void onResponse(@NonNull Call<SearchPojo> call, @NonNull Response<SearchPojo> response) {
                try {
                    if (response.body() != null){
                        searchPojo.setValue(response.body());
                        if (Objects.requireNonNull(searchPojo.getValue()).getStatus()){
                            videosdata.setValue(searchPojo.getValue().getVideos());
                            coursesData.setValue(searchPojo.getValue().getCourse());
                            // Both loaders are cleared on every outcome, because only one of them
                            // was raised at the start and this callback does not check which.
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                        }else{
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                    Objects.requireNonNull(searchPojo.getValue()).getMessage(),
                                    null, null, null));
                        }
                    }else{
                        isloading.setValue(false);
                        isloadingbottom.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    isloading.setValue(false);
                    isloadingbottom.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchPojo> call, @NonNull Throwable t) {

                isloading.setValue(false);
                isloadingbottom.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }
    public void getSearchVideo(String token, String search) {
        // postValue, unlike setValue, may be called from any thread and applies the value later on
        // the main thread. The other methods here use setValue.
        isloading.postValue(true);
        // This getData overload takes only the search text and the Bearer token, and it returns a
        // SearchViewPOJO rather than a SearchPojo.
        RetrofitCall.getRetrofit().create(searchAPI.class).getData(search,"Bearer "+token).enqueue(new Callback<SearchViewPOJO>() {
            @Override
            public void onResponse(@NonNull Call<SearchViewPOJO> call, @NonNull Response<SearchViewPOJO> response) {
                try {
                    if (response.body() != null){
                        searchViewPOJOMutableLiveData.setValue(response.body());
                        // A reply whose status is false still replaces
                        // searchViewPOJOMutableLiveData.
                        if (Objects.requireNonNull(searchViewPOJOMutableLiveData.getValue()).getStatus()){
                            // Only the data list goes to searchdata. videosdata and coursesData
                            // are not touched by this method.
                            searchdata.setValue(searchViewPOJOMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }else{
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                    searchViewPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }
                    }else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    // Any exception while unpacking the reply is reported as type 1 with no
                    // message.
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchViewPOJO> call, @NonNull Throwable t) {

                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }
}
