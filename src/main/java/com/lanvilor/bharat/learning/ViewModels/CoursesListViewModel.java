/*
 * Loads course lists from the server through Retrofit and publishes each outcome through LiveData
 * fields that a screen observes. Both methods follow the same path. They raise a loading flag
 * chosen by page and enqueue an asynchronous request with a Bearer token. On reply they post
 * either the data lists or a PojoCheckResponse, and they clear both loading flags in every branch.
 * Both methods write the same fields, so the last reply to arrive wins. setValue needs the main
 * thread, so callers must use it.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.coursesListAPI;
import com.lanvilor.bharat.learning.Models.CoursesList.CoursesListData;
import com.lanvilor.bharat.learning.Models.CoursesList.CoursesListPojo;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverBanner;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursesListViewModel extends ViewModel {

    // create MutableLiveData object for loading
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>(), isloadingbottom = new MutableLiveData<>();

    // create MutableLiveData object for checkResponse
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();

    /**
     * Holds the whole last reply body, including replies with a false status, so its message stays
     * readable after an error.
     */
    public MutableLiveData<CoursesListPojo> courseListPojo = new MutableLiveData<>();

    /**
     * Replaced, not appended, on each successful reply, so a screen paging through results must
     * join the pages itself.
     */
    public MutableLiveData<List<CoursesListData>> coursesListData = new MutableLiveData<>();
    public MutableLiveData<List<DiscoverBanner>> courseListbanner = new MutableLiveData<>();

    /* Method => get the courses list for a vertical, page by page
     * */
    public void getCoursesListData(String token, int verticalId, int page) {

        // Set Loading
        if (page > 1) {
            // Page 1 or lower, including 0 or a negative page, raises isloading, while any later
            // page, such as 3, raises isloadingbottom, so a screen can tell a first load from
            // loading more.
            isloadingbottom.setValue(true);
        } else {
            isloading.setValue(true);
        }

        // The header is built as "Bearer " + token, so a null token becomes the text "Bearer null"
        // rather than an exception.
        RetrofitCall.getRetrofit().create(coursesListAPI.class).getCourseListData("Bearer " + token, CommonObjects.APP_ACCESS, verticalId, page).enqueue(new Callback<CoursesListPojo>() {
            @Override
            public void onResponse(Call<CoursesListPojo> call, Response<CoursesListPojo> response) {
                try {
                    if (response.body() != null) {
                        courseListPojo.setValue(response.body());
                        // The value was just set from a non-null body, so requireNonNull does not
                        // throw here; a false status takes the error branch.
                        if (Objects.requireNonNull(courseListPojo.getValue()).getStatus()) {
                            coursesListData.setValue(courseListPojo.getValue().getData());
                            courseListbanner.setValue(courseListPojo.getValue().getBanner());
                            // Both flags are cleared whichever one was raised, and only after the
                            // lists are posted, so observers of the lists run before the loading
                            // flags drop.
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                        } else {
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);

                            // The error carries the server's own message so the screen can show
                            // it.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, courseListPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        isloading.setValue(false);
                        isloadingbottom.setValue(false);
                        // Retrofit leaves the body null for unsuccessful HTTP codes, so this
                        // branch reports an API error with no message.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));

                    }
                } catch (Exception e) {
                    // setValue runs observers before returning, so an exception thrown in an
                    // observer also lands here and is reported with error type 1.
                    isloading.setValue(false);
                    isloadingbottom.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));

                }
            }

            @Override
            public void onFailure(Call<CoursesListPojo> call, Throwable t) {
                isloading.setValue(false);
                isloadingbottom.setValue(false);
                // Reached when no HTTP reply came back, such as on a network error; the Throwable
                // is passed on for the screen to inspect.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

    /* Method => get the add-to-cart list, page by page
     * */
    public void getaddtocartlist(String token, int page) {

        // Set Loading
        if (page > 1) {
            isloadingbottom.setValue(true);
        } else {
            isloading.setValue(true);
        }

        // Unlike the vertical call, no app access value or vertical id is sent; only the token and
        // page are.
        RetrofitCall.getRetrofit().create(coursesListAPI.class).getAddtoCartList("Bearer " + token, page).enqueue(new Callback<CoursesListPojo>() {
            @Override
            public void onResponse(Call<CoursesListPojo> call, Response<CoursesListPojo> response) {
                try {
                    if (response.body() != null) {
                        // The cart reply reuses CoursesListPojo and the same fields, replacing any
                        // vertical list already posted.
                        courseListPojo.setValue(response.body());
                        if (Objects.requireNonNull(courseListPojo.getValue()).getStatus()) {
                            coursesListData.setValue(courseListPojo.getValue().getData());
                            courseListbanner.setValue(courseListPojo.getValue().getBanner());
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                        } else {
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);

                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, courseListPojo.getValue().getMessage(), null, null, null));
                        }
                    } else {
                        isloading.setValue(false);
                        isloadingbottom.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));

                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    isloadingbottom.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1, null, null, null, null));

                }
            }

            @Override
            public void onFailure(Call<CoursesListPojo> call, Throwable t) {
                isloading.setValue(false);
                isloadingbottom.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }


}
