/*
 * Fetches the discover screen data and the menu for one vertical, and spreads each reply over
 * several LiveData fields that the screen observes. Each method raises isloading and enqueues an
 * asynchronous Retrofit request with a Bearer token. It clears isloading as soon as any reply or
 * failure arrives, then posts either the pieces of the reply or a PojoCheckResponse for the error.
 * Both methods write discoverBannerList, so the banners shown are those of whichever reply came
 * last. Calls must come from the main thread because setValue requires it.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.getDiscover;
import com.lanvilor.bharat.learning.Models.Discover.Course;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverBanner;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverData;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverPojo;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.Models.Discover.Vertical;
import com.lanvilor.bharat.learning.Models.MenuList.Menu;
import com.lanvilor.bharat.learning.Models.MenuList.MenuListData;
import com.lanvilor.bharat.learning.Models.MenuList.MenuPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SearchViewData;
import com.lanvilor.bharat.learning.Models.SearchViewPOJO;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverViewModel extends ViewModel {

    // create MutableLiveData object for loading
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>(),
            isPopuploading = new MutableLiveData<>();


    // create MutableLiveData object for checkResponse
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();

    // create MutableLiveData object for discover response
    public MutableLiveData<DiscoverPojo> discoverPojo = new MutableLiveData<>();
    // create MutableLiveData object for vertical popup response
    public MutableLiveData<SearchViewPOJO> verticalPopupPojo = new MutableLiveData<>();

    //    create MutableLiveData object for popup
    public MutableLiveData<MenuPojo> menuPojo = new MutableLiveData<>();
    public MutableLiveData<List<MenuListData>> coursesData = new MutableLiveData<>();
    public MutableLiveData<List<Menu>> menu = new MutableLiveData<>();

    // create MutableLiveData object for search view popup data
    public MutableLiveData<List<SearchViewData>> verticalPopupData = new MutableLiveData<>();


    //  create MutableLiveData object for discover data
    public MutableLiveData<DiscoverData> discoverData = new MutableLiveData<>();
    public MutableLiveData<Planset> discoverPlanset = new MutableLiveData<>();
    /**
     * Shared by both methods: discover banners and vertical popup banners land in this same list.
     */
    public MutableLiveData<List<DiscoverBanner>> discoverBannerList = new MutableLiveData<>();
    public MutableLiveData<List<Course>> discoverCourse = new MutableLiveData<>();
    public MutableLiveData<List<Vertical>> discoverVerticalList = new MutableLiveData<>();


    /* Method => get the discover data (banners and verticals)
     * @param token login token
     * */
    public void getDiscoverData(String token, String appVersion) {
        // One flag serves both methods, so with overlapping calls the first reply clears it while
        // the other is still pending.
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(getDiscover.class).getDiscoverData("Bearer " + token, CommonObjects.APP_ACCESS, appVersion).enqueue(new Callback<DiscoverPojo>() {
            @Override
            public void onResponse(Call<DiscoverPojo> call, Response<DiscoverPojo> response) {
                // Cleared before the body is checked, so observers of the data fields already see
                // isloading as false.
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        discoverPojo.setValue(response.body());
                        if (Objects.requireNonNull(discoverPojo.getValue()).getStatus()) {
                            discoverData.setValue(discoverPojo.getValue().getData());
                            // requireNonNull throws if the reply had a true status but no data
                            // object; the catch below reports that as error type 1.
                            discoverBannerList.setValue(Objects.requireNonNull(discoverData.getValue()).getDiscoverBanner());
                            discoverVerticalList.setValue(Objects.requireNonNull(discoverData.getValue()).getVerticals());

                        } else {
                            // A false status puts the server's message into the error for the
                            // screen to show.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, discoverPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        // A null body, which Retrofit gives for unsuccessful HTTP codes, is
                        // reported without a message.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }
                } catch (Exception e) {
                    // Also catches exceptions from observers, since setValue notifies them before
                    // returning.
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));
                }
            }

            @Override
            public void onFailure(Call<DiscoverPojo> call, Throwable t) {
                isloading.setValue(false);
                // Network-level failure; the Throwable travels with the error.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

    /**
     * Method  get the vertical popup data (courses, menu and banners)
     *
     * @param token login token
     */
    public void getDiscoverVerticalPopupData(String token, String parentIds, int verticalId) {
        isloading.setValue(true);
        // parentIds goes as a string together with the vertical id, and the reply type is MenuPojo
        // rather than DiscoverPojo.
        RetrofitCall.getRetrofit().create(getDiscover.class).verticalPopupData("Bearer " + token, CommonObjects.APP_ACCESS, parentIds, verticalId).enqueue(new Callback<MenuPojo>() {
            @Override
            public void onResponse(Call<MenuPojo> call, Response<MenuPojo> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {
                        menuPojo.setValue(response.body());
                        if (Objects.requireNonNull(menuPojo.getValue()).getStatus()) {
                            // Data and menu are posted before the banners, each to its own field;
                            // the banners overwrite those from getDiscoverData.
                            coursesData.setValue(menuPojo.getValue().getData());
                            menu.setValue(menuPojo.getValue().getMenu());
                            discoverBannerList.setValue(menuPojo.getValue().getBanner());
                        } else {
                            // The server's message travels with the API error.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, menuPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));

                    }
                } catch (Exception e) {
                    // Uses the same error type 1 as getDiscoverData for any exception thrown while
                    // reading the reply or notifying observers.
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));

                }
            }

            @Override
            public void onFailure(Call<MenuPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }




}
