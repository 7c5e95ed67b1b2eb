/*
 * Loads one video's details and its quiz, and records a watch entry, each through an asynchronous
 * Retrofit call that sends the token as a Bearer value. singleVideoData and quizdata hold the
 * unwrapped payloads, the POJO fields hold the full bodies, and checkResponse carries each error.
 * Unlike the sign-up calls, each branch here clears isloading itself, and on success the data is
 * published before the flag turns off. Only getSingleVideo turns an HTTP 401 into a fixed message
 * asking the user to log in again.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.singleVideoAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.takequizAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.watchlistuserdataAPI;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.Quiz.QuizData;
import com.lanvilor.bharat.learning.Models.Quiz.QuizPOJO;
import com.lanvilor.bharat.learning.Models.SingleVideoData;
import com.lanvilor.bharat.learning.Models.SingleVideoPOJO;
import com.lanvilor.bharat.learning.Models.WatchlistUserPojo;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleVideoViewModel extends ViewModel {

    /**
     * Shared by all three calls, so one call finishing clears it even while another is pending.
     */
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<HomeModelPOJO> homeModelPOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<SingleVideoPOJO> singleVideoPOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<SingleVideoData> singleVideoData = new MutableLiveData<>();
    public MutableLiveData<QuizPOJO> quizPOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<QuizData> quizdata = new MutableLiveData<>();

    /**
     * courseId and userId are passed straight to the server; no check on them is made here.
     */
    public void getSingleVideo(String authToken, int homeVideoId, int courseId, int userId) {
        // Raised before enqueueing and cleared separately inside each branch below.
        isloading.setValue(true);
        // The token gets the "Bearer " prefix here, so callers pass the bare token.
        RetrofitCall.getRetrofit().create(singleVideoAPI.class).getVideo("Bearer " + authToken, homeVideoId, courseId, userId).enqueue(new Callback<SingleVideoPOJO>() {
            @Override
            public void onResponse(Call<SingleVideoPOJO> call, Response<SingleVideoPOJO> response) {
                try {

                    if (response.body() != null) {

                        singleVideoPOJOMutableLiveData.setValue(response.body());
                        if (singleVideoPOJOMutableLiveData.getValue().getStatus()) {
                            // The payload is published before isloading goes false, so an observer
                            // reacting to loading ending can already read singleVideoData.
                            singleVideoData.setValue(singleVideoPOJOMutableLiveData.getValue().getData());

                            isloading.setValue(false);

                        } else {
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                    singleVideoPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        isloading.setValue(false);
                        // A 401 has a null body in Retrofit, so it is caught here instead of by
                        // the status check. A 401 yields the fixed re-login text, while any other
                        // non-2xx code, such as 500, gets no message.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                    "Your Account is Logged-in on other device, Please Logout and Login Again to Continue",
                                    null, null, null));

                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                    null, null, null));
                        }
                    }

                } catch (Exception e) {
                    isloading.setValue(false);
                    // An exception while reading the body maps to type 1 with no message, as in
                    // the sign-up calls.
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<SingleVideoPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });
    }

    /**
     * Takes the video id first and the token second, the reverse of getSingleVideo. There is no
     * 401 case here: any null body, unauthorized or not, gives an API error with no message.
     */
    public void startQuiz(int homeVideoId, String authToken) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(takequizAPI.class).takeQuiz("Bearer " + authToken, homeVideoId).enqueue(new Callback<QuizPOJO>() {
            @Override
            public void onResponse(Call<QuizPOJO> call, Response<QuizPOJO> response) {
                try {

                    if (response.body() != null) {

                        quizPOJOMutableLiveData.setValue(response.body());

                        if (quizPOJOMutableLiveData.getValue().getStatus()) {
                            // The quiz payload comes from getQuizData rather than getData.
                            quizdata.setValue(quizPOJOMutableLiveData.getValue().getQuizData());

                            isloading.setValue(false);

                        } else {
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                    quizPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<QuizPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });
    }

    /**
     * Unlike the other two calls, this one does not set isloading to true before sending, yet each
     * outcome sets it to false. A successful body is not published anywhere, so callers only learn
     * of errors through checkResponse.
     */
    public void watchlist(int videoId, String authToken, int courseId, String watchDate) {

        // The second argument is always sent as 0; videoId and courseId are passed in the opposite
        // order to their parameter order.
        RetrofitCall.getRetrofit().create(watchlistuserdataAPI.class).watchlist("Bearer " + authToken, 0, courseId, videoId, watchDate).enqueue(new Callback<WatchlistUserPojo>() {
            @Override
            public void onResponse(Call<WatchlistUserPojo> call, Response<WatchlistUserPojo> response) {
                try {

                    // Any non-null body counts as success; its status and message are not read.
                    if (response.body() != null) {

                        isloading.setValue(false);

                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<WatchlistUserPojo> call, Throwable t) {
                // The Throwable is kept for the observer, while exceptions caught in onResponse
                // are reported without it.
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });
    }
}
