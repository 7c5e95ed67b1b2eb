/*
 * Serves a quiz result screen with two Retrofit calls. gettestreviewdata fetches preview entries
 * for a video, unique id and user, and submitQuiz sends a JSONArray of question ids with the
 * token, video, course and unique id. Preview entries reach quizPreviewDataList only on a true
 * status, and failures from either call go to the shared checkResponse. submitQuiz clears
 * isloading only on its error paths. When a body arrives, it publishes the reply and leaves
 * loading on.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.quizPreview;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.submitquizAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.Quiz.QuizPreviewData;
import com.lanvilor.bharat.learning.Models.Quiz.QuizPreviewPojo;
import com.lanvilor.bharat.learning.Models.Quiz.SubmitQuizPOJO;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    public MutableLiveData<QuizPreviewPojo> quizPreviewPojoMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<SubmitQuizPOJO> submitQuizPOJOMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<List<QuizPreviewData>> quizPreviewDataList=new MutableLiveData<>();

    public void gettestreviewdata(int videoId, int uniqueId, int userId) {
        isloading.setValue(true);
        // Unlike submitQuiz, this call sends no token; the entries are selected by videoId,
        // uniqueId and userId alone.
        RetrofitCall.getRetrofit().create(quizPreview.class).preview(videoId,uniqueId,userId).enqueue(new Callback<QuizPreviewPojo>() {
            @Override
            public void onResponse(Call<QuizPreviewPojo> call, Response<QuizPreviewPojo> response) {
                try {
                    if (response.body() != null) {
                        quizPreviewPojoMutableLiveData.setValue(response.body());
                        if (quizPreviewPojoMutableLiveData.getValue().getStatus()) {
                            // The list is set before loading ends, so an observer of isloading
                            // turning false already finds it.
                            quizPreviewDataList.setValue(quizPreviewPojoMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        } else {
                            isloading.setValue(false);
                            // On a false status the server's message goes to checkResponse and
                            // quizPreviewDataList keeps its previous value.
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,quizPreviewPojoMutableLiveData.getValue().getMessage(),null,null,null));
                        }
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
            public void onFailure(Call<QuizPreviewPojo> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

    public void submitQuiz(String token, JSONArray questions_ids, int videoId, int courseId, int uniqueId) {
        isloading.setValue(true);
        // The token is sent prefixed with "Bearer ", and questions_ids is passed as the JSONArray
        // object itself, not as a string.
        RetrofitCall.getRetrofit().create(submitquizAPI.class).submitQuiz("Bearer "+token,questions_ids,videoId,courseId,uniqueId).enqueue(new Callback<SubmitQuizPOJO>() {
            @Override
            public void onResponse(Call<SubmitQuizPOJO> call, Response<SubmitQuizPOJO> response) {
                try {
                    if (response.body() != null) {
                        // The reply is published whatever its status, and isloading stays true on
                        // this path. It changes only when another call, such as gettestreviewdata,
                        // sets and clears it again.
                        submitQuizPOJOMutableLiveData.setValue(response.body());
                    } else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    // Any exception while publishing the reply ends loading and reports kind 1
                    // with no message.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<SubmitQuizPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
}
