/*
 * Drives a quiz against the server: loading the questions, recording single answers, submitting
 * the whole quiz and fetching an earlier question for review. Each public method raises the shared
 * isloading flag, enqueues one Retrofit request and reports back through its own LiveData, while
 * every kind of failure goes to the shared checkResponse. getquiz and submitQuiz send the token as
 * a Bearer header, but submitAnswer and getTestReview send none. The methods do not call one
 * another, so nothing here enforces an order between them.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.getQuizAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.quizPreviousQuestion;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.singlequestionAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.submitquizAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.Quiz.QuizDataNew;
import com.lanvilor.bharat.learning.Models.Quiz.QuizPreviousQuestion;
import com.lanvilor.bharat.learning.Models.Quiz.QuizQuestionUPSCPOJO;
import com.lanvilor.bharat.learning.Models.Quiz.SingleQuestionPOJO;
import com.lanvilor.bharat.learning.Models.Quiz.SubmitQuizPOJO;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizUpscViewModel extends ViewModel {

    /**
     * All four requests share this flag, so when calls overlap, an earlier reply can clear it
     * while another request is still running.
     */
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    /**
     * This is the single error channel for every method. The first argument is the error kind:
     * CommonObjects.ERROR_TYPE_API for a null body or a false status, ERROR_TYPE_RETROFIT for a
     * transport failure, or 1 when handling threw. The second is the server message when there is
     * one, and the last is the Throwable from onFailure.
     */
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    /**
     * Holds the full reply from getquiz. It is set before the status is checked, so it also keeps
     * replies whose status is false.
     */
    public MutableLiveData<QuizQuestionUPSCPOJO> quizQuestionUPSCPOJOMutableLiveData= new MutableLiveData<>();
    /**
     * Holds only the data part of a getquiz reply and is set only when that reply's status is
     * true.
     */
    public MutableLiveData<QuizDataNew> quizDataNewMutableLiveData= new MutableLiveData<>();
    public MutableLiveData<QuizPreviousQuestion> quizPreviousQuestionMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<SubmitQuizPOJO> submitQuizPOJOMutableLiveData = new MutableLiveData<>();

    /**
     * The reply is stored first and then read back through getValue. Because setValue updates the
     * value at once, getValue returns that same body here.
     */
    public void getquiz(String token, int videoId, int uniqueId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(getQuizAPI.class)
                .takequiz("Bearer "+token,
                        videoId,
                        uniqueId,
                        true).enqueue(new Callback<QuizQuestionUPSCPOJO>() {
            @Override
            public void onResponse(@NonNull Call<QuizQuestionUPSCPOJO> call, @NonNull Response<QuizQuestionUPSCPOJO> response) {
                try {
                    if (response.body() != null){
                        quizQuestionUPSCPOJOMutableLiveData.setValue(response.body());
                        // A false status reports the server's own message through checkResponse,
                        // and quizDataNewMutableLiveData keeps whatever value it had before.
                        if (quizQuestionUPSCPOJOMutableLiveData.getValue().getStatus()){
                            quizDataNewMutableLiveData.setValue(quizQuestionUPSCPOJOMutableLiveData.getValue().getData());
                            isloading.setValue(false);
                        }else{
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,
                                    quizQuestionUPSCPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }
                    }else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    // Any exception thrown while reading the reply, for example from the getters,
                    // is reported as type 1 with no message and no Throwable.
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuizQuestionUPSCPOJO> call, @NonNull Throwable t) {
                // Retrofit calls onFailure for transport problems such as no connection or a
                // timeout. The Throwable is kept in the last slot so the screen can tell causes
                // apart.
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }
    /**
     * The answer is sent without a token, and uniqueId is passed before questionId even though the
     * parameters are declared the other way round. The reply body is never stored, so a caller
     * learns of success only when isloading turns false without a new checkResponse.
     */
    public void submitAnswer(int questionId, int uniqueId, int selected, int review) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(singlequestionAPI.class)
                .submitQuestionAnswer(uniqueId,
                        questionId,selected,review).enqueue(new Callback<SingleQuestionPOJO>() {
            @Override
            public void onResponse(@NonNull Call<SingleQuestionPOJO> call, @NonNull Response<SingleQuestionPOJO> response) {
                try {
                    if (response.body() != null){
                        isloading.setValue(false);
                    }else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SingleQuestionPOJO> call, @NonNull Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }
    /**
     * answer is handed to the API interface as the JSONArray itself, so how it is encoded depends
     * on that interface and the Retrofit converters. A non-null body is published to
     * submitQuizPOJOMutableLiveData with no status check, so the observer has to inspect it.
     */
    public void submitQuiz(String token, JSONArray answer, int videoId, int courseId, int uniqueId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(submitquizAPI.class)
                .submitQuiz("Bearer "+token,
                        answer,
                        videoId,courseId,uniqueId).enqueue(new Callback<SubmitQuizPOJO>() {
            @Override
            public void onResponse(@NonNull Call<SubmitQuizPOJO> call, @NonNull Response<SubmitQuizPOJO> response) {
                try {
                    if (response.body() != null){
                        submitQuizPOJOMutableLiveData.setValue(response.body());
                    }else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubmitQuizPOJO> call, @NonNull Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }
    /**
     * Fetches one earlier question identified by videoId, uniqueId and questionId, with no token.
     * Any non-null body is published to quizPreviousQuestionMutableLiveData whatever its status.
     */
    public void getTestReview(int videoId, int uniqueId, int questionId) {
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(quizPreviousQuestion.class)
                .previoussinglequestion(videoId,
                            uniqueId,
                            questionId).enqueue(new Callback<QuizPreviousQuestion>() {
            @Override
            public void onResponse(@NonNull Call<QuizPreviousQuestion> call, @NonNull Response<QuizPreviousQuestion> response) {
                try {
                    if (response.body() != null){
                        quizPreviousQuestionMutableLiveData.setValue(response.body());
                    }else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null, null, null, null));
                    }

                }catch (Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,  null, null, null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuizPreviousQuestion> call, @NonNull Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }
}
