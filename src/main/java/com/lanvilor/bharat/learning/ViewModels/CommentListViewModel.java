/*
 * Loads pages of comments for a video and posts new comments or replies, exposing both results and
 * two loading flags through LiveData. getcommentlist picks the top or bottom loading flag by page
 * number, while newcomment always uses the top one. Each response is unpacked the same way: the
 * whole POJO is posted, then on a true status its data, and otherwise the server message goes to
 * the shared checkResponse. Every outcome, success or error, clears the flags these methods set,
 * so none stays true after a callback runs.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.commentListAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.newcommentAPI;
import com.lanvilor.bharat.learning.Models.CommentList.CommentListData;
import com.lanvilor.bharat.learning.Models.CommentList.CommentListPojo;
import com.lanvilor.bharat.learning.Models.CommentList.NewCommentPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentListViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    /**
     * Set only for pages after the first, as an indicator separate from isloading.
     */
    public MutableLiveData<Boolean> isloadingbottom = new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    public MutableLiveData<CommentListPojo> commentListPojo = new MutableLiveData<>();
    public MutableLiveData<NewCommentPojo> newCommentPojo = new MutableLiveData<>();
    public MutableLiveData<CommentListData> newcommentData = new MutableLiveData<>();
    public MutableLiveData<List<CommentListData>> commentlistdata = new MutableLiveData<>();

    public void getcommentlist(String token, int videoId, int pageNo, int commentId) {
        // Page 1, or any lower value such as 0, uses isloading, while page 2 onward uses
        // isloadingbottom; for example, pageNo 3 sets only isloadingbottom to true.
        if (pageNo > 1) {
            isloadingbottom.setValue(true);
        } else {
            isloading.setValue(true);
        }

        RetrofitCall.getRetrofit().create(commentListAPI.class).commentlist("Bearer " + token, videoId, pageNo, commentId).enqueue(new Callback<CommentListPojo>() {
            @Override
            public void onResponse(Call<CommentListPojo> call, Response<CommentListPojo> response) {
                try {
                    if (response.body() != null) {
                        commentListPojo.setValue(response.body());
                        if (commentListPojo.getValue().getStatus()) {
                            // The LiveData holds just the returned page: it is replaced, not
                            // appended to.
                            commentlistdata.setValue(commentListPojo.getValue().getData());
                            // Both flags are cleared whichever one was raised, so the callback
                            // need not track which.
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                        } else {
                            isloading.setValue(false);
                            isloadingbottom.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, commentListPojo.getValue().getMessage(), null, null, null));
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
            public void onFailure(Call<CommentListPojo> call, Throwable t) {
                isloading.setValue(false);
                isloadingbottom.setValue(false);
                // The failure path also clears both flags, keeping the rule that each outcome ends
                // both.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null, null, null, t));
            }
        });
    }

    /**
     * Posts a new comment or reply, with type and parentId forwarded unchanged. On success the
     * created comment arrives in newcommentData rather than being added to commentlistdata.
     */
    public void newcomment(String token, int videoId, String message, String type,int parentId){
        // Uses the top isloading flag even while getcommentlist may be using isloadingbottom, and
        // the two calls share checkResponse too.
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(newcommentAPI.class).newcomment("Bearer "+token,videoId,message,type,parentId).enqueue(new Callback<NewCommentPojo>() {
            @Override
            public void onResponse(Call<NewCommentPojo> call, Response<NewCommentPojo> response) {
                try {
                    if (response.body()!=null){
                        newCommentPojo.setValue(response.body());
                        if (newCommentPojo.getValue().getStatus()){
                            newcommentData.setValue(newCommentPojo.getValue().getData());
                            isloading.setValue(false);
                        }else {
                            isloading.setValue(false);
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,newCommentPojo.getValue().getMessage(),null,null,null));
                        }
                    }else {
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));
                    }
                } catch (Exception e) {
                    isloading.setValue(false);
                    // Exceptions are reported with type 1, matching the list call.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));
                }
            }

            @Override
            public void onFailure(Call<NewCommentPojo> call, Throwable t) {
                isloading.setValue(false);
                // A transport failure also clears isloading; only here does the PojoCheckResponse
                // carry the Throwable.
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }

}
