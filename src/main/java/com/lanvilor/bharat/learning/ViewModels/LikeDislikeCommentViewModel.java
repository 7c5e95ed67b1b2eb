/*
 * Sends like/dislike, delete and edit requests for a comment and publishes each reply in its own
 * LiveData field. isloading and checkResponse are shared by all three methods. Each method puts
 * "Bearer " before the token and enqueues a Retrofit call whose reply is parsed as
 * ChangePasswordPOJO. A non-null body is stored without checking its status, so the observer has
 * to decide whether the server accepted the change. checkResponse only receives a missing body, an
 * exception, or a transport failure.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.likedislikecommentAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ChangePasswordPOJO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeDislikeCommentViewModel extends ViewModel {
    public MutableLiveData<Boolean> isloading=new MutableLiveData<>();
    public MutableLiveData<PojoCheckResponse> checkResponse=new MutableLiveData<>();
    /**
     * Each of the three result fields is written only by its own method, so a like reply never
     * overwrites a delete or edit reply.
     */
    public MutableLiveData<ChangePasswordPOJO> likedsilikepojo=new MutableLiveData<>();
    public MutableLiveData<ChangePasswordPOJO> deletecommentpojo=new MutableLiveData<>();
    public MutableLiveData<ChangePasswordPOJO> editcommentpojo=new MutableLiveData<>();

    /**
     * Only editcomment sets isloading true before its call. This method and deletecomment only set
     * it false in their callbacks.
     */
    public void likedislikecomment(String loginToken,int commentid,String type){
        RetrofitCall.getRetrofit().create(likedislikecommentAPI.class).likedisike("Bearer "+loginToken,commentid,type).enqueue(new Callback<ChangePasswordPOJO>() {
            @Override
            public void onResponse(Call<ChangePasswordPOJO> call, Response<ChangePasswordPOJO> response) {
                try{
                    // The body is published whatever status it carries. Null bodies, which
                    // Retrofit returns for non-2xx codes, become an API error with no message.
                    if(response.body()!=null){
                        isloading.setValue(false);
                        likedsilikepojo.setValue(response.body());
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    // Any exception while storing the body is reported with type code 1, no
                    // message and no Throwable.
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));

                }
            }

            @Override
            public void onFailure(Call<ChangePasswordPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
    /**
     * Forwards parentid and type together with the comment id, and the reply goes to
     * deletecommentpojo.
     */
    public void deletecomment(String loginToken,int commentid,int parentid,String type){
        RetrofitCall.getRetrofit().create(likedislikecommentAPI.class).deletecomment("Bearer "+loginToken,commentid,parentid,type).enqueue(new Callback<ChangePasswordPOJO>() {
            @Override
            public void onResponse(Call<ChangePasswordPOJO> call, Response<ChangePasswordPOJO> response) {
                try{
                    if(response.body()!=null){
                        isloading.setValue(false);
                        deletecommentpojo.setValue(response.body());
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));

                }
            }

            @Override
            public void onFailure(Call<ChangePasswordPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });
    }
    /**
     * Sends the modified text exactly as given, and the reply lands in editcommentpojo.
     */
    public void editcomment(String loginToken,int commentid,String modifiedcom){
        // isloading goes true before the edit is queued, and every callback path sets it false
        // again.
        isloading.setValue(true);
        RetrofitCall.getRetrofit().create(likedislikecommentAPI.class).editcomment("Bearer "+loginToken,commentid,modifiedcom).enqueue(new Callback<ChangePasswordPOJO>() {
            @Override
            public void onResponse(Call<ChangePasswordPOJO> call, Response<ChangePasswordPOJO> response) {
                try{
                    if(response.body()!=null){
                        isloading.setValue(false);
                        editcommentpojo.setValue(response.body());
                    }
                    else{
                        isloading.setValue(false);
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API,null,null,null,null));

                    }
                }catch(Exception e){
                    isloading.setValue(false);
                    checkResponse.setValue(new PojoCheckResponse(1,null,null,null,null));

                }
            }

            @Override
            public void onFailure(Call<ChangePasswordPOJO> call, Throwable t) {
                // A transport failure passes its Throwable on through checkResponse.
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT,null,null,null,t));
            }
        });


    }

}
